/*
 * Composes UsagePermissionContent, expects its first text to be the Usage access title, and clicks
 * Open settings. It then reads the activity's next started intent from Robolectric and checks that
 * it carries the usage access settings action.
 */
package app.usage

import android.provider.Settings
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

/** The usage-access screen asks for usage access and its button opens the system's setting. */
@RunWith(AppTestRunner::class)
class UsagePermissionScreenTest {

    @After
    fun close() = closeContent()

    @Test
    fun asksForUsageAccessAndOpensItsSetting() {
        val activity = showContent { UsagePermissionContent() }
        assertEquals("Usage access", textsOf(activity).first())
        assertTrue(click(activity.window.decorView, "Open settings"))
        // nextStartedActivity removes the intent once read and is null if the click started
        // nothing.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
