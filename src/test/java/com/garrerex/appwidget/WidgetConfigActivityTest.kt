/*
 * Drives WidgetConfigActivity against widget 21, which PlacedWidgets places on the shadow
 * launcher. Clicking the "Top" option must store vAlign 32 in the widget's row, and the launcher's
 * view must then place "hello" with TOP|CENTER_HORIZONTAL gravity. The confirm button must return
 * RESULT_OK with the widget id and finish the activity. A second test checks that EditWidgetAction
 * opens this activity for widget 22. The helpers find clickable Compose nodes by walking the
 * semantics tree, and await keeps settling the main looper until a condition holds or 10 seconds
 * pass.
 */
package com.garrerex.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import app.widget12.PlacedWidgets
import com.garrerex.glance.EditWidgetAction
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(AppTestRunner::class)
class WidgetConfigActivityTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets its own PlacedWidgets.
     */
    private val widgets = PlacedWidgets()
    private val context = widgets.context
    private val size = DpSize(110.dp, 110.dp)

    /**
     * Controllers started by the tests, which finish destroys unless a test removed them first.
     */
    private val started = ArrayList<ActivityController<WidgetConfigActivity>>()

    /** Ends the activities and runs what their content left on the main looper, before the widgets go. */
    @After
    fun finish() {
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        widgets.removeAll()
    }

    @Test
    fun configureStoresThePlacementThatTheWidgetShows() {
        widgets.place(AppWidget2x2::class.java, 21, size)
        widgets.store(21, "hello", size)
        // Builds a configure request the way a launcher sends it, aimed explicitly at the
        // activity, for widget 21.
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, WidgetConfigActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 21)
        val activity = Robolectric.buildActivity(WidgetConfigActivity::class.java, intent).setup().also { started += it }.get()
        settle()
        // single fails unless exactly one clickable node shows "Top".
        click(activity, clickables(activity).single { "Top" in it.texts() })
        // Waits until the stored row's vertical location has vAlign 32.
        awaitRow { it.locationV.vAlign == 32 }
        // the launcher shows the widget's content at the top of its cells
        await({ "the widget's content at the top" }) {
            // A missing view or missing gravity yields null, which never equals the expected
            // gravity, so await keeps polling.
            widgets.shadow.getViewFor(21)?.findText("hello")?.let(::gravityAbove) == (Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }
        // the bar's confirm answers the launcher and closes the editor
        click(activity, clickables(activity)[3])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(21, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(activity.isFinishing)
        // Removes this test's only controller before destroying it, so finish does not destroy it
        // a second time.
        started.removeAt(0).pause().stop().destroy()
        // After the editor is gone, the row must keep vAlign 32 and have a target width above
        // zero.
        awaitRow { it.locationV.vAlign == 32 && it.locationV.targetSize.width > 0 }
    }

    @Test
    fun theWidgetsEditActionOpensItsConfigureActivity() {
        widgets.place(AppWidget2x2::class.java, 22, size)
        widgets.store(22, "edit me", size)
        // onAction is a suspend function, so runBlocking drives it with widget 22's Glance id.
        runBlocking { EditWidgetAction().onAction(context, glanceId(22), actionParametersOf()) }
        val opened = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(WidgetConfigActivity::class.java.name, opened.component?.className)
        assertEquals(22, opened.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // Widget 22 must still show its text after the edit action.
        widgets.awaitTexts(22, listOf("edit me"))
    }

    /**
     * Maps an app widget id to the GlanceId that Glance actions take.
     */
    private fun glanceId(id: Int) = GlanceAppWidgetManager(context).getGlanceIdBy(id)

    /**
     * Advances the main looper's clock by 500 ms and runs everything that comes due in that time.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * The message lambda runs only when the wait times out, and it reports the row as it stands
     * then.
     */
    private fun awaitRow(done: (app.launcher.widget.LauncherWidget) -> Boolean) = await({ "row 21 is ${widgets.row(21)}" }) {
        widgets.row(21)?.let(done) == true
    }

    /**
     * Each round settles 500 ms of looper time and sleeps 20 ms of real time; after 10 seconds of
     * real time it fails with what().
     */
    private fun await(what: () -> String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            settle()
            if (done()) return
            Thread.sleep(20)
        }
        error("not reached: ${what()}")
    }

    /** The nodes of the activity's Compose content that take a click, in the order of the tree. */
    private fun clickables(activity: Activity): List<SemanticsNode> {
        // Walks the views breadth first: each level holds the children of the previous one, and
        // ifEmpty ends the sequence. The first RootForTest found is the shallowest Compose root.
        val root = generateSequence(listOf(activity.window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<RootForTest>().first()
        // Pre-order traversal puts each node before its children, which gives the tree order the
        // tests index into.
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(node.takeIf { SemanticsActions.OnClick in it.config }) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.rootSemanticsNode)
    }

    /**
     * Gives an empty list when the node has no Text property.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(activity: Activity, node: SemanticsNode) {
        // The !! throws if the OnClick entry carries no action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * Searches depth first and returns the first TextView whose text matches exactly.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** The gravity that the nearest frame around [view] places its child with. */
    private fun gravityAbove(view: View): Int? =
        generateSequence(view) { it.parent as? View }.firstNotNullOfOrNull { (it.layoutParams as? FrameLayout.LayoutParams)?.gravity?.takeIf { g -> g > 0 } }
}
