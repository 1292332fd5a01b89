package app.config2

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.main.ComposeContentLambda
import app.main.StateViewModel
import app.screen2.DefaultPalette
import app.ui.widget.DefaultTheme
import app.widget.receiverOf
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The two-tone editor setup (7825c17b) on the countdown kind: a foreground picked in its editor colours the placed widget once applied. */
@RunWith(AppTestRunner::class)
class ConfigSpecTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aForegroundPickedInTheTwoToneEditorColoursTheAppliedWidget() {
        val kind = DefaultTheme.DEFAULT
        widgets.place(receiverOf(kind.sizeMode), 181, DpSize(250.dp, 110.dp))
        runBlocking { WidgetManager.processWidgetUpdate(181, "key181", kind, kind.defaultData) }
        val stateViewModel = StateViewModel()
        val intent = Intent("widget.edit", Uri.parse("widget://181"))
        stateViewModel.stateFlow.value = intent
        val content = ComposeContentLambda(lazyOf(stateViewModel), 1)
        val activity = showContent(intent) { content(currentComposer, 0) }
        awaitTrue(idleMillis = 100) { "Foreground" in textsOf(activity) && "Apply" in textsOf(activity) }

        // the middle of the grid, between the tabs and the before/after row
        val root = activity.window.decorView
        tap(root, root.width / 2f, (bounds(root, "Palette").bottom + bounds(root, "Arrow").top) / 2f)
        assertTrue(click(root, "Apply"))

        val white = Color.White.toArgb()
        awaitTrue(idleMillis = 100) { textColours(181).let { it.isNotEmpty() && white !in it } }
        val shown = textColours(181)
        assertTrue(shown.distinct().size == 1 && DefaultPalette.colors.any { it.toArgb() == shown[0] })
    }

    /** The colours of the texts that the launcher shows for widget [id] (the mini's transparent spacer sign aside). */
    private fun textColours(id: Int): List<Int> {
        val view = widgets.shadow.getViewFor(id) ?: return emptyList()
        return PlacedWidgets.views(view, TextView::class.java).filter { it.text.isNotEmpty() }.map { it.currentTextColor }
            .filter { android.graphics.Color.alpha(it) != 0 }
    }

    private fun bounds(view: View, label: String): Rect = node(view, label)!!.boundsInWindow

    private fun node(view: View, label: String): SemanticsNode? = when (view) {
        is RootForTest -> node(view.semanticsOwner.unmergedRootSemanticsNode, label)
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { node(view.getChildAt(it), label) }
        else -> null
    }

    private fun node(node: SemanticsNode, label: String): SemanticsNode? =
        if (label in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) node
        else node.children.firstNotNullOfOrNull { node(it, label) }

    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
