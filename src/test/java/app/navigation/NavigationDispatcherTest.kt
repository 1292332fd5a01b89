/*
 * Exercises NavigationDispatcher in two ways, chosen by the number it is built with. With a DAO
 * and 27 it is a query over a SQLite connection that returns the placed launcher widgets. With 8
 * and 9 it converts between a Compose Offset and an AnimationVector2D, one direction each.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.launcher.widget.LaunchWidgetLocation
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.widget12.RendererRegistry
import com.garrerex.db.WidgeetDB
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class NavigationDispatcherTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theWidgetQueryReadsEveryRowOfTheWidgetDatabase() {
        RendererRegistry.appContext = context
        val db = WidgeetDB.getInstance()
        val dao = db.launcherWidgetDao()
        // The two rows differ in nullable fields (a JSON string against null, no location against
        // a full location) and in data version, so the comparison checks that those columns
        // round-trip.
        val placed = listOf(
            LauncherWidget(3, "home", "0374b68f", "{}", 1, 2, "key3", WidgetSize(2, 1), dataVersion = 1),
            LauncherWidget(4, "home", "16a5fc0f", null, 1, 2, "key4", WidgetSize(4, 2),
                locationV = LaunchWidgetLocation(0.5f, WidgetSize(2, 2), true, 1, 48), dataVersion = 3),
        )
        // Clearing, inserting and querying run in one blocking block, so the query sees exactly
        // the two rows inserted here.
        val rows = runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            placed.forEach(dao::insert)
            // as the DAO runs it: on a reader connection of the database
            @Suppress("UNCHECKED_CAST")
            performBlocking(db, true, false, NavigationDispatcher(dao, 27) as (androidx.sqlite.SQLiteConnection) -> List<LauncherWidget>)
        }
        // Compared as sets, so the query's row order is not asserted.
        assertEquals(placed.toSet(), rows.toSet())
    }

    @Test
    fun anOffsetAndItsVectorConvertBothWaysWithNegativeValues() {
        val offset = Offset(-1f, 2.5f)
        val vector = NavigationDispatcher(8).invoke(offset) as AnimationVector2D
        assertEquals(listOf(-1f, 2.5f), listOf(vector.v1, vector.v2))
        // 9 is the reverse direction: the vector (2.5, -1) gives back the offset (2.5, -1) with
        // its sign kept.
        assertEquals(Offset(2.5f, -1f), NavigationDispatcher(9).invoke(AnimationVector2D(2.5f, -1f)))
        // an unspecified offset gives the unspecified (NaN) vector
        assertEquals(Float.NaN, (NavigationDispatcher(8).invoke(Offset.Unspecified) as AnimationVector2D).v1)
    }
}
