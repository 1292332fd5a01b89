package app.paywall

import android.content.Intent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.billing.PurchaseViewModel
import app.main.ComposeContentLambda
import app.main.StateViewModel
import app.option.Success
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textColorOf
import com.garrerex.host.textsOf
import org.junit.After
import androidx.compose.material3.lightColorScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The paywall a locked widget opens (the root's content for "widget.pay": PaywallKt2 paywallDialog)
 * over RevenueCat's stand-in: the stand-in offers no package, so the list shows none under the title
 * and footer; an offer chosen by the test and bought through the buy button fails at the stand-in
 * (nothing unlocked), and the paywall closes, as it does when no offering loads.
 */
@RunWith(AppTestRunner::class)
class PaywallDialogTest {

    @After
    fun close() = closeContent()

    private fun showPaywall(): androidx.activity.ComponentActivity {
        val state = StateViewModel().apply { stateFlow.value = Intent("widget.pay") }
        val content = ComposeContentLambda(lazyOf(state), 1)
        return showContent(Intent("widget.pay")) { content(currentComposer, 0) }
    }

    @Test
    fun thePaywallShowsTheStandInsOffersAndABuyDoesNotUnlock() {
        val activity = showPaywall()
        awaitTrue { textsOf(activity).containsAll(listOf("Unlock all widgets", "No ads", "Continue", "Restore purchases")) }
        val plans = listOf("Annual", "Lifetime", "6 months", "3 months", "2 months", "Weekly", "Monthly")
        assertTrue(textsOf(activity).none { it in plans })
        // The footer's feature lines take the content colour: one that shows on the page (the light scheme's background).
        for (line in listOf("All widgets, styles and options", "No ads")) {
            val color = textColorOf(activity, line)!!
            assertTrue(color.alpha > 0f)
            assertNotEquals(lightColorScheme().background, color)
        }

        // The stand-in offers nothing to choose, so the test makes a package as the store would describe it.
        val pkg = annualPackage()
        val viewModel = ViewModelProvider(activity)[PurchaseViewModel::class.java]
        viewModel.purchaseState.value = Success(pkg)
        assertTrue(click(activity.window.decorView, "Continue"))
        awaitTrue { viewModel.failure.value != null }
        assertEquals("purchase", viewModel.failure.value?.first)
        // No offering came from the stand-in, so the paywall closes, as its fetch says.
        awaitTrue { activity.isFinishing }
    }
}
