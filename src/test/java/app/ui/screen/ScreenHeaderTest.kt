/*
 * Hosts a NavHost with home and detail destinations, where detail renders ScreenContentRouter(nav,
 * 1) above its text. The test navigates to detail and clicks the element labelled Back. Afterwards
 * home must be the only content shown and the controller's current route must be home.
 */
package app.ui.screen

import android.os.Looper
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** A destination's header (ScreenContentRouter kind 1): its back arrow pops the nav controller's back stack. */
@RunWith(AppTestRunner::class)
class ScreenHeaderTest {

    @After
    fun close() = closeContent()

    @Test
    fun theHeadersBackArrowLeavesTheDestination() {
        // This is lateinit because the controller exists only once the composition inside
        // showContent has run, so navigate must come after showContent returns.
        lateinit var nav: NavHostController
        val activity = showContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") { Text("Home") }
                composable("detail") {
                    Column {
                        ScreenContentRouter(nav, 1)(currentComposer, 0)
                        Text("Detail")
                    }
                }
            }
        }
        nav.navigate("detail")
        // navigate only schedules the change, and idling the main looper lets the composition
        // switch to detail before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Detail"), textsOf(activity))

        // click returns false when no element labelled Back is found, so the test fails here
        // rather than at the later checks.
        assertTrue(click(activity.window.decorView, "Back"))
        assertEquals(listOf("Home"), textsOf(activity))
        assertEquals("home", nav.currentDestination?.route)
    }
}
