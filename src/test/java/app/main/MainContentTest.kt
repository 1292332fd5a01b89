/*
 * Drives the main screen's routing. A fresh StateViewModel receives an intent,
 * ComposeContentLambda composes the matching content, and the test reads the visible texts or
 * clicks by text. Intent actions select the home with its tabs, the placement editor, the scene
 * screen, the paywall or the capture screen, and a later intent on the same view model swaps the
 * route. Navigation from the home to settings, VIP and the editor, and back again, is checked
 * through the shown texts and the shared nav controller.
 */
package app.main

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavDestination.Companion.hasRoute
import app.core3.Home
import app.core3.VipPaywall
import app.launcher.LauncherScreens
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The content that the main screen's root shows once its gates pass, composed as the root composes
 * it (ComposeContentLambda kind 1), for each intent action.
 */
@RunWith(AppTestRunner::class)
class MainContentTest {

    @After
    fun close() = closeContent()

    /**
     * Returns the view model as well, so a test can push a later intent into stateFlow after the
     * content is shown.
     */
    private fun show(intent: Intent): Pair<StateViewModel, ComponentActivity> {
        val stateViewModel = StateViewModel()
        // Set before composing, so the first composition already sees this intent.
        stateViewModel.stateFlow.value = intent
        val content = ComposeContentLambda(lazyOf(stateViewModel), 1)
        return stateViewModel to showContent(intent) { content(currentComposer, 0) }
    }

    /** What shows besides the transparent markers "6666" of the root and the routes. */
    private fun shown(activity: ComponentActivity) = textsOf(activity).filter { it != "6666" }

    private val tabs = listOf("Clock", "Player", "Calendar", "Device info", "Photo", "Countdown")

    @Test
    fun mainShowsTheHomeWithItsTabsAndATabClickTurnsThePage() {
        val (_, activity) = show(Intent(Intent.ACTION_MAIN))
        // On the home route both markers lead the text list, ahead of any visible content.
        assertEquals(listOf("6666", "6666"), textsOf(activity).take(2))
        val texts = shown(activity)
        assertTrue(texts.toString(), texts.containsAll(tabs))
        // the top bar's title and the first page are the first tab's
        assertEquals(listOf("Clock", "Clock"), texts.filter { it == "Clock" }.take(2))
        assertTrue(click(activity.window.decorView, "Calendar"))
        // the title and the page shown follow the tab clicked
        assertEquals("Calendar", shown(activity).first())
    }

    @Test
    fun theHomesSettingsActionOpensItsDestinationAndBackLeavesIt() {
        val (_, activity) = show(Intent(Intent.ACTION_MAIN))
        assertTrue(click(activity.window.decorView, "Settings"))
        // Player is a tab label, so its absence shows the home was replaced rather than merely
        // covered.
        assertFalse(textsOf(activity).contains("Player"))
        assertTrue(textsOf(activity).contains("Settings"))
        // Back pops the settings destination, and all six tabs show again.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(textsOf(activity).containsAll(tabs))
    }

    @Test
    fun theHomesVipActionOpensThePaywallForThoseWithoutASubscription() {
        val (_, activity) = show(Intent(Intent.ACTION_MAIN))
        // The nav controller is published by the launcher screens while composing; !! fails the
        // test if the home never set it.
        val navController = LauncherScreens.mainNavController.value!!
        val routes = mutableListOf<Boolean>()
        // Records for each destination change whether it is the paywall, starting with the current
        // Home when the listener is added; hence the leading false.
        navController.addOnDestinationChangedListener { _, destination, _ -> routes += destination.hasRoute(VipPaywall::class) }
        assertTrue(click(activity.window.decorView, "VIP"))
        // The paywall route opens, and the paywall closes it back to the home: no billing service
        // answers under Robolectric (ServiceCheckCoroutine) and the billing stand-in loads no offering.
        awaitTrue { routes == listOf(false, true, false) }
        // Confirms the paywall closed back to Home and not to some other route.
        assertTrue(navController.currentDestination!!.hasRoute(Home::class))
        assertTrue(textsOf(activity).containsAll(tabs))
    }

    @Test
    fun theHomesFloatingButtonOpensTheEditor() {
        val (_, activity) = show(Intent(Intent.ACTION_MAIN))
        assertTrue(click(activity.window.decorView, "New widget"))
        assertTrue(textsOf(activity).contains("New widget"))
    }

    @Test
    fun configShowsThePlacementEditorOfTheWidgetThatTheIntentNames() {
        // The uri names widget 5; the placement editor's alignment options show instead of the
        // home's tabs.
        val (_, activity) = show(Intent("widget.config", Uri.parse("widget://5")))
        val texts = shown(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Top", "Center", "Bottom")))
        assertFalse(texts.contains("Clock"))
    }

    @Test
    fun sceneShowsTheSceneScreen() {
        val (_, activity) = show(Intent("widget.scene"))
        // Apart from the markers, the scene screen shows exactly one text.
        assertEquals(listOf("Scene"), shown(activity))
    }

    @Test
    fun payShowsThePaywallAndCaptureNeitherTheHomeNorTheConfigScreen() {
        assertTrue(shown(show(Intent("widget.pay")).second).containsAll(listOf("Continue", "Restore purchases")))
        // The capture route shows no text at all besides the markers.
        assertEquals(listOf<String>(), shown(show(Intent("widget.cap")).second))
    }

    @Test
    fun aLaterIntentReplacesTheRouteShown() {
        val (stateViewModel, activity) = show(Intent("widget.scene"))
        // Same view model, new intent: the route switches inside the activity already shown.
        stateViewModel.stateFlow.value = Intent(Intent.ACTION_MAIN)
        assertTrue(textsOf(activity).containsAll(tabs))
    }
}
