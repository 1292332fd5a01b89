/*
 * Exercises the launcher widget storage and its serialized forms. Each task object is run as a
 * suspend block on the IO dispatcher against the process-wide database, which setUp empties first
 * so that rows from earlier tests stay out. The tests cover three things: rows are keyed by widget
 * id and launcher together, JSON omits default locations but demands required fields, and a
 * location survives a Parcel round trip.
 */
package app.launcher.widget

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.widget12.RendererRegistry
import com.garrerex.db.WidgeetDB
import json.JsonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.serialization.MissingFieldException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class LauncherWidgetTasksTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        RendererRegistry.appContext = context
        // the database is the process's, which earlier tests may have filled
        runBlocking(Dispatchers.IO) { WidgeetDB.getInstance().clearAllTables() }
    }

    @Test
    fun aWidgetIsKeptPerIdAndLauncherThroughTheAppsTasks() {
        // All three rows share updateTime 1; only the row for id 5 with launcher "home" is
        // replaced later.
        val onHome = widget(5, "home", updateTime = 1)
        run<Unit>(DatabaseInsertTask(onHome, null))
        run<Unit>(DatabaseInsertTask(widget(5, "other", updateTime = 1), null))
        run<Unit>(DatabaseInsertTask(widget(6, "home", updateTime = 1), null))
        // the same id and launcher replace the row
        val moved = onHome.copy(updateTime = 2, locationV = LaunchWidgetLocation(0.5f, WidgetSize(2, 2), true, 1, 48))
        run<Unit>(DatabaseInsertTask(moved, null))

        // Three rows remain: the moved one in place of onHome, and the two that differ in launcher
        // or id. They are compared as sets because load order is not asserted.
        assertEquals(
            setOf(moved, widget(5, "other", updateTime = 1), widget(6, "home", updateTime = 1)),
            run<List<LauncherWidget>>(LoadAllItemsTask(2, null)).toSet(),
        )
        // Id 6 has a single row, so a lookup by id alone is unambiguous; id 9 was never inserted
        // and yields null.
        assertEquals(widget(6, "home", updateTime = 1), run<LauncherWidget?>(LoadItemTask(6, null)))
        assertNull(run<LauncherWidget?>(LoadItemTask(9, null)))

        // clearing an id removes its rows on every launcher
        run<Unit>(DatabaseClearTask(5, null))
        // Both id 5 rows, "home" moved and "other", are gone, leaving only id 6.
        assertEquals(listOf(6), run<List<LauncherWidget>>(LoadAllItemsTask(2, null)).map { it.appWidgetId })
    }

    @Test
    fun jsonLeavesOutTheDefaultLocationsAndNeedsTheRequiredFields() {
        val widget = widget(4, "home", updateTime = 1)
        // widget(...) leaves locationV at its default, which is why the encoded text has no such
        // key.
        val text = JsonConfig.json.encodeToString(LauncherWidget.serializer(), widget)
        assertFalse(text.contains("locationV"))
        assertEquals(widget, JsonConfig.json.decodeFromString(LauncherWidget.serializer(), text))
        assertThrows(MissingFieldException::class.java) {
            // Renaming the key leaves rendererId absent, and the decode must throw rather than
            // fill in a default.
            JsonConfig.json.decodeFromString(LauncherWidget.serializer(), text.replace("\"rendererId\"", "\"other\""))
        }
    }

    @Test
    fun aLocationComesBackFromAParcel() {
        val location = LaunchWidgetLocation(0.5f, WidgetSize(2, 1), true, 1, 48)
        val parcel = Parcel.obtain()
        location.writeToParcel(parcel, 0)
        // Writing advances the position; rewinding to 0 lets the CREATOR read from the start.
        parcel.setDataPosition(0)
        assertEquals(location, LaunchWidgetLocation.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    /**
     * Every field besides id, launcher and updateTime is fixed, so equality between two calls
     * depends on those three alone.
     */
    private fun widget(id: Int, launcher: String, updateTime: Long) =
        LauncherWidget(id, launcher, "0374b68f", null, 1, updateTime, "key$id", WidgetSize(2, 1), dataVersion = 1)

    /** Runs a task the way the app does: as a suspend block on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(task: Any): T = runBlocking { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> T) }
}
