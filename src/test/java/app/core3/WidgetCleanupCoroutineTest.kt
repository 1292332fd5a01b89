/*
 * Checks that WidgetCleanupCoroutine deletes the folders under filesDir/widget. It keeps only the
 * stored widget's key31 folder and the folder named for an entry in WidgetCapturer.listeners, and
 * reports Success(Unit).
 */
package app.core3

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.option.Success
import app.widget12.PlacedWidgets
import com.garrerex.appwidget.AppWidget4x2
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class WidgetCleanupCoroutineTest {
    private val widgets = PlacedWidgets()

    @After
    fun removeWidgets() {
        widgets.removeAll()
        // listeners is shared state, so the entry added by the test is taken out again for later
        // tests.
        WidgetCapturer.listeners.remove("editing")
    }

    @Test
    fun onlyTheFoldersOfStoredWidgetsAndOpenEditorsSurvive() {
        val size = DpSize(250.dp, 110.dp)
        widgets.place(AppWidget4x2::class.java, 31, size)
        widgets.store(31, "kept", size)
        WidgetCapturer.listeners.add("editing")
        val base = widgets.context.filesDir.resolve("widget")
        // Makes three folders, one for the stored widget, one for the open editor and one that
        // matches neither.
        listOf("key31", "editing", "orphan").forEach { base.resolve(it).resolve("image").mkdirs() }

        assertEquals(Success(Unit), runBlocking { WidgetCleanupCoroutine().invoke() })
        // Only the orphan folder may be gone.
        assertEquals(setOf("key31", "editing"), base.list()!!.toSet())
    }
}
