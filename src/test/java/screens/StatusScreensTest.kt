/*
 * Renders each status screen from its route and checks that it shows exactly one text, its own
 * message string. Events are read from Robolectric's log under the FirebaseAnalytics tag. The
 * expired screen must log no play-services event, and the services-missing screen must log it
 * exactly once. The After method closes the shown content.
 */
package screens

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import com.garrerex.R
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import main.MyRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class StatusScreensTest {

    @After
    fun close() = closeContent()
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Each event is the message of one log line under that tag. Lines from any earlier logging in
     * the same run count too.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun theExpiredScreenShowsOnlyItsMessage() {
        val activity = showContent { StatusScreens.Status(MyRoute.versionExpired) }
        assertEquals(listOf(app.getString(R.string.status_version_expired)), textsOf(activity))
        assertTrue(events().none { "play_service_not_available" in it })
    }

    @Test
    fun theServicesMissingScreenShowsItsMessageAndLogsTheEventOnce() {
        val activity = showContent { StatusScreens.Status(MyRoute.servicesMissing) }
        assertEquals(listOf(app.getString(R.string.status_services_missing)), textsOf(activity))
        // Counting lines that begin with the event name and a space means a second logging of the
        // event would fail the test.
        assertEquals(1, events().count { it.startsWith("event play_service_not_available ") })
    }
}
