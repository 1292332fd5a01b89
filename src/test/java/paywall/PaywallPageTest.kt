package paywall

import android.os.Looper
import com.garrerex.host.AppTestRunner
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The paywall over RevenueCat's stand-in: no offer to show, and a purchase and a restore that fail. */
@RunWith(AppTestRunner::class)
class PaywallPageTest {

    @After
    fun close() = closeContent()

    @Test
    fun theStandInsAnswerShowsAndPurchaseAndRestoreFail() {
        val activity = showContent { PaywallPage("test") }
        val view = activity.window.decorView
        awaitText(activity, "No offers available")
        assertTrue(click(view, "Continue"))
        awaitText(activity, "Choose an offer first")
        assertTrue(click(view, "Restore purchases"))
        awaitText(activity, "Restore failed: Billing is not available in this build")
    }

    /** The offerings and the restore run on the IO dispatcher: waits for their answer on screen. */
    private fun awaitText(activity: android.app.Activity, text: String) {
        repeat(50) {
            if (text in textsOf(activity)) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(textsOf(activity).toString(), text in textsOf(activity))
    }
}
