/*
 * Hosts AppNavGraph's destinations in a NavHost that starts at PageRoute, navigates to a TextRoute
 * and back, and checks the visible texts after each step. Every navigation is followed by settle,
 * so the transition has finished before the texts are read.
 */
package app.navigation2

import android.os.Looper
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import core.PageRoute
import core.TextRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The navigation graph in a NavHost, as a caller hosts it. */
@RunWith(AppTestRunner::class)
class AppNavGraphTest {

    @After
    fun close() = closeContent()

    @Test
    fun aTextRouteShowsItsTextAndBackReturnsToTheStartPage() {
        // Assigned inside the composition started by showContent, so it can only be used after
        // showContent returns.
        lateinit var navController: NavHostController
        val activity = showContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = PageRoute) {
                AppNavGraph.buildNavGraph(navController, this)
            }
        }
        assertEquals(listOf("Page"), textsOf(activity))

        navController.navigate(TextRoute("The terms of use"))
        settle()
        assertEquals(listOf("The terms of use"), textsOf(activity))

        // Popping the single pushed entry leaves PageRoute on top again.
        navController.popBackStack()
        settle()
        assertEquals(listOf("Page"), textsOf(activity))
    }

    /** Runs the main looper past the destinations' cross-fade. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
