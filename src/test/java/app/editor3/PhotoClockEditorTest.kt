/*
 * Places a Photo Clock with a stored title, opens its editor with the widget.edit intent, sets a
 * subtitle through Compose semantics, and applies it. It then waits for two effects in order:
 * first the stored row's data holding the subtitle as JSON, then the launcher view of the widget
 * showing both the old title and the new subtitle. The private helpers walk the view tree down to
 * Compose roots and flatten their unmerged semantics trees. They pick an editable node by the
 * texts it or its descendants show.
 */
package app.editor3

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import com.garrerex.host.textsOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Photo Clock's editor (ClockEditorBase), as the widget's edit action opens it: a subtitle typed and applied redraws the placed widget. */
@RunWith(AppTestRunner::class)
class PhotoClockEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aSubtitleAppliedRedrawsTheWidget() {
        widgets.place(AppWidget4x2::class.java, 281, DpSize(250.dp, 110.dp))
        // Seeding a title first lets the last check show that the redraw keeps the existing title
        // alongside the new subtitle.
        runBlocking { WidgetManager.processWidgetUpdate(281, "key281", PhotoClockSpec, PhotoClockData(title = "Home")) }
        val activity = showApp(Intent("widget.edit", Uri.parse("widget://281")))
        // Waits until the editor page has composed its Apply button and both field labels.
        awaitTrue(idleMillis = 100) { textsOf(activity).containsAll(listOf("Apply", "Title", "Subtitle")) }

        assertTrue(setText(activity.window.decorView, "Subtitle", "Holidays"))
        assertTrue(click(activity.window.decorView, "Apply"))
        // Matches the serialized field literally, with no spaces around the colon.
        awaitTrue(idleMillis = 100) { widgets.row(281)?.data.orEmpty().contains("\"subtitle\":\"Holidays\"") }
        awaitTrue(idleMillis = 100) { widgets.shadow.getViewFor(281)?.let(PlacedWidgets::texts).orEmpty().containsAll(listOf("Home", "Holidays")) }
    }

    /** Types [text] into the first text field under [view] that shows [label]. */
    private fun setText(view: View, label: String, text: String): Boolean {
        // A field matches when any node in its subtree shows the label, so a label drawn as a
        // child text still counts.
        val field = fields(view).firstOrNull { labels(it).contains(label) } ?: return false
        // Invokes the SetText semantics action directly instead of typing keys, replacing the
        // field's whole text.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // Idling the main looper lets recomposition run before the caller clicks Apply.
        shadowOf(Looper.getMainLooper()).idle()
        return true
    }

    /**
     * Recurses through ViewGroups until it reaches a Compose root, and plain views yield nothing.
     * The unmerged tree is used so each field node keeps its own actions.
     */
    private fun fields(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.SetText in it.config }
        is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A pre-order list of the node followed by every descendant.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Collects the Text semantics of the node and all its descendants, and nodes without Text add
     * nothing.
     */
    private fun labels(node: SemanticsNode): List<String> =
        all(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
