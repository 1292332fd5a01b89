package app.calendar.detail

import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.calendar.awaitTitle
import app.widget12.PlacedWidgets
import app.widget12.WidgetManager
import app.widget7.WidgetContentDefinition
import calendar.palette.SimpleCalendarData
import com.garrerex.appwidget.AppWidget2x2
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showApp
import com.garrerex.host.shows
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import calendar.palette.calendarPalette
import org.junit.Assert.assertNotEquals
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Calendar
import java.util.Locale

/** The CalendarSimple001 detail editor, as the widget's edit action opens it: a palette style picked and applied shows in the redrawn widget. */
@RunWith(AppTestRunner::class)
class CalendarDetailEditorTest {
    private val widgets = PlacedWidgets()

    @After
    fun finish() {
        closeContent()
        widgets.removeAll()
    }

    @Test
    fun aPaletteStyleAppliedShowsInTheWidget() {
        val stored = widgets.applyPaletteStyle3(147, CalendarWidget)
        assertNotEquals(stored, widgets.row(147)?.data)
    }
}

/**
 * Places [kind] at 2x2 under [id] with its default data, opens its editor as the widget's edit action does, picks
 * "Style 3" and applies it, then waits for the widget to draw this month's title in that palette. Returns the data stored
 * when the editor opened.
 */
internal fun PlacedWidgets.applyPaletteStyle3(id: Int, kind: WidgetContentDefinition): String? {
    place(AppWidget2x2::class.java, id, DpSize(110.dp, 110.dp))
    val first = kind.defaultData as SimpleCalendarData
    runBlocking { WidgetManager.processWidgetUpdate(id, "key$id", kind, first) }
    val activity = showApp(Intent("widget.edit", Uri.parse("widget://$id")))
    val stored = row(id)?.data
    awaitTrue(idleMillis = 100) { shows(activity.window.decorView, "Style 3") }
    assertTrue(click(activity.window.decorView, "Style 3"))
    doneButton(activity.window.decorView).config[SemanticsActions.OnClick].action!!()

    val title = DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMM"), Calendar.getInstance()).toString()
    awaitTitle(id, title, first.withPalette(calendarPalette(first.palette.alpha, first.palette.hue, 3, first.palette.paletteMode)), 30_000)
    return stored
}

/** The page's done button: the lowest button that shows neither text nor description (an icon). */
internal fun doneButton(view: View): SemanticsNode = buttons(view).maxBy { it.boundsInWindow.bottom }

private fun buttons(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> buttons(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
    else -> emptyList()
}

private fun buttons(node: SemanticsNode): List<SemanticsNode> =
    (if (node.config.getOrNull(SemanticsProperties.Role) == Role.Button && !labelled(node)) listOf(node) else emptyList()) +
        node.children.flatMap { buttons(it) }

private fun labelled(node: SemanticsNode): Boolean =
    node.config.contains(SemanticsProperties.Text) || node.config.contains(SemanticsProperties.ContentDescription) || node.children.any { labelled(it) }
