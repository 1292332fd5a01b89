package paywall

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.revenuecat.purchases.ui.revenuecatui.Paywall
import com.revenuecat.purchases.ui.revenuecatui.PaywallOptions

/**
 * Composable function to show RevenueCat paywall.
 */
object PaywallScreen {

    /**
     * Shows the RevenueCat paywall.
     *
     * @param dismissRequest Callback when paywall is dismissed.
     * @param adSettings Modifier; not applied to the paywall.
     */
    @Composable
    fun showPaywall(
        dismissRequest: () -> Unit,
        adSettings: Modifier = Modifier
    ) {
        // Only the listener is attached; dismissRequest goes to the builder so the paywall can
        // close itself.
        val paywallOptions = PaywallOptions.Builder(dismissRequest = dismissRequest)
            .setListener(PaywallEventListener())
            .build()

        Paywall(options = paywallOptions)
    }
}
