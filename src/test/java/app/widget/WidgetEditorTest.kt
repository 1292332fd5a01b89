/*
 * Drives the widget editor through showApp, either with a "widget.edit" intent or with the home's
 * "New widget" button. Before that, it replaces RendererRegistry's spec for ConfigWidgetDefinition
 * with one whose editor content is a single Rename button. That button writes
 * ConfigRendererObj("after") into LocalWidgetDataState, so each test can tell the edited data
 * apart from the "before" row that PlacedWidgets stores. Apply, Close, the help icon and Add to
 * home screen are then checked against the widget database row, the activity's finishing state or
 * the windows on screen. finish puts the earlier spec back and unbinds the placed widgets.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.presets.ColorPreset
import app.widget12.PlacedWidgets
import app.widget12.RendererRegistry
import app.widget12.WidgetManager
import app.widget7.ConfigRendererObj
import app.widget7.ConfigWidgetDefinition
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.textsOf
import com.garrerex.host.showApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * The widget editor as the main screen's root shows it, for the widget's edit action ("widget.edit")
 * and the home's "New widget": the editor over the widget's preview, with an option that renames
 * what the widget shows.
 */
@RunWith(AppTestRunner::class)
class WidgetEditorTest {
    private val widgets = PlacedWidgets()
    private val size = DpSize(110.dp, 110.dp)
    private val rendererClass = ConfigWidgetDefinition::class.java
    /**
     * Read before init replaces the entry. It is null when the class had no spec, and in that case
     * finish leaves the test's spec in place.
     */
    private val registered = RendererRegistry.specsByRendererClass[rendererClass]

    init {
        // the editor's content as compiled: (editor, composer, changed)
        val option = object : Function3<Any?, Any?, Any?, Any?> {
            // Only the composer argument is used: the cast lets the composable lambda run inside
            // the caller's composition, with 0 as its int argument.
            override fun invoke(editor: Any?, composer: Any?, changed: Any?): Any? {
                (@Composable { RenameOption() } as (Composer, Int) -> Unit)(composer as Composer, 0)
                return Unit
            }
        }
        // The option is passed as the preset's third argument, so the editor for
        // ConfigWidgetDefinition shows the Rename button.
        RendererRegistry.specsByRendererClass[rendererClass] = ColorPreset("7e57ed17", { it }, option)
    }

    @After
    fun finish() {
        closeContent()
        // Restores the saved spec only when one existed before init.
        registered?.let { RendererRegistry.specsByRendererClass[rendererClass] = it }
        widgets.removeAll()
    }

    /** The main screen's root content behind its gates for [intent], as MainContentTest composes it. */
    private fun edit(id: Int): ComponentActivity {
        // The widget is bound as a 2x2 and its row stores "before", so the editor opened by the
        // intent starts from that data.
        widgets.place(AppWidget2x2::class.java, id, size)
        widgets.store(id, "before", size)
        val activity = showApp(Intent("widget.edit", Uri.parse("widget://$id")))
        // Waits for both the Apply button and the preview's "before" text, because the editor's
        // controls and the preview fed by the stored row are checked apart.
        awaitTrue(idleMillis = 100) { "Apply" in textsOf(activity) && "before" in PlacedWidgets.texts(activity.window.decorView) }
        // the option changes the preview at once
        assertTrue(click(activity.window.decorView, "Rename"))
        // Equality, not containment: the preview must show "after" and no other text, so the
        // rename replaced the stored name.
        awaitTrue(idleMillis = 100) { PlacedWidgets.texts(activity.window.decorView) == listOf("after") }
        return activity
    }

    @Test
    fun applySavesTheEditedDataAndThePlacedWidgetRedrawsWithIt() {
        val activity = edit(31)
        // Apply must save the row, redraw the placed widget with "after" and finish the activity,
        // and the next lines check all three.
        assertTrue(click(activity.window.decorView, "Apply"))
        widgets.awaitTexts(31, listOf("after"))
        assertTrue(widgets.row(31)!!.data!!.contains("after"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeLeavesWithoutSaving() {
        val activity = edit(32)
        assertTrue(click(activity.window.decorView, "Close"))
        assertTrue(activity.isFinishing)
        // The 500 ms idle lets queued main-looper work run before the row is read, so a save
        // queued by Close would show up in the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertFalse(widgets.row(32)!!.data!!.contains("after"))
        // The key stays the one that PlacedWidgets.store wrote, "key" followed by the id.
        assertEquals("key32", widgets.row(32)!!.widgetKey)
    }

    @Test
    fun theEditorPagesHelpButtonOpensTheHelpDialog() {
        widgets.place(AppWidget2x2::class.java, 34, size)
        widgets.store(34, "before", size)
        val activity = showApp(Intent("widget.edit", Uri.parse("widget://34")))
        awaitTrue(idleMillis = 100) { "Apply" in textsOf(activity) }
        // the page's last control: the help button over the preview (an icon, no text)
        val help = clickables((activity.window.decorView as ViewGroup)).last { it.config.getOrNull(SemanticsProperties.Text) == null }
        // Runs the node's click action directly, since the node comes from the semantics tree
        // rather than from a view.
        help.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The dialog opens in its own window, so its texts are gathered from every root view
        // except the activity's.
        val dialogTexts = windows().filter { it !== activity.window.decorView }.flatMap { texts(it) }
        assertTrue(dialogTexts.toString(), "How to add a widget" in dialogTexts && "OK" in dialogTexts)
        // Only substring containment is checked here, so the "Widgets" text may sit inside a
        // longer string.
        assertTrue(dialogTexts.any { "Widgets" in it })
    }

    /**
     * Depth-first search for the first view that is a Compose root, or null when the tree holds
     * none.
     */
    private fun composeRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Collects every semantics node that has an OnClick action, in tree order from the root. It
     * fails with a null assertion when the view holds no Compose root.
     */
    private fun clickables(view: View): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            (if (node.config.getOrNull(SemanticsActions.OnClick) != null) listOf(node) else emptyList()) + node.children.flatMap { walk(it) }
        return walk(composeRoot(view)!!.semanticsOwner.rootSemanticsNode)
    }

    private fun texts(view: View): List<String> {
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
        // Unlike clickables, this returns an empty list for a window without a Compose root, so
        // such windows add no texts.
        return composeRoot(view)?.let { walk(it.semanticsOwner.rootSemanticsNode) }.orEmpty()
    }

    /** The app's windows: the activity's and the dialogs'. */
    private fun windows(): List<View> {
        // WindowManagerGlobal is reached by reflection, and each of its root names maps to one
        // window's root view.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = ReflectionHelpers.callInstanceMethod<Array<String>>(global, "getViewRootNames")
        return names.map { ReflectionHelpers.callInstanceMethod<View>(global, "getRootView", ReflectionHelpers.ClassParameter.from(String::class.java, it)) }
    }

    @Composable
    private fun RenameOption() {
        // The non-null assertion requires this option to run under the editor, which provides the
        // data state.
        val state = LocalWidgetDataState.current!!
        // Writing the state is what changes the preview, and edit waits for exactly that change.
        Button(onClick = { state.value = ConfigRendererObj("after") }) { Text("Rename") }
    }

    @Test
    fun addToHomeScreenPinsAWidgetWithTheEditedData() {
        // Makes Robolectric's AppWidgetManager report that pinning is supported before the
        // editor's Add to home screen is pressed.
        widgets.shadow.setRequestPinAppWidgetSupported(true)
        val activity = showApp(Intent(Intent.ACTION_MAIN))
        assertTrue(click(activity.window.decorView, "New widget"))
        assertTrue(click(activity.window.decorView, "Rename"))
        assertTrue(click(activity.window.decorView, "Add to home screen"))
        // the pin request draws the widget's preview first, and the launcher's draw stores it: each takes long on a loaded machine
        awaitTrue(timeoutMillis = 30_000, idleMillis = 100) { WidgetManager.pendingWidget != null }
        // the launcher places the widget that it was asked to pin, and draws it
        widgets.place(AppWidget4x2::class.java, 33, DpSize(250.dp, 110.dp))
        // The update broadcast for id 33 is sent to the 4x2 receiver class, as a launcher's first
        // draw of the new widget would be.
        widgets.context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setClass(widgets.context, AppWidget4x2::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(33)))
        // The row for 33 must hold the edited name, so the pending widget's data was stored for
        // the id the launcher placed.
        awaitTrue(timeoutMillis = 30_000, idleMillis = 100) { widgets.row(33)?.data?.contains("after") == true }
        // The stored renderer id must be the default ConfigWidgetDefinition's config id.
        assertEquals(ConfigWidgetDefinition.defaultInstance.configId, widgets.row(33)!!.rendererId)
    }
}
