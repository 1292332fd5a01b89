@file:JvmName("PaywallKt2")
@file:JvmMultifileClass

package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.google.android.gms.internal.play_billing.ActivityLookup

// The paywall's dismissal, a part of PaywallKt2 (its Java callers name the class PaywallKt2)

/**
 * This dismisses the paywall at most once per paywallShown state.
 */
fun dismissPaywall(dismissOnBack: Boolean, paywallResult: NavController?, context: Context?, paywallShown: MutableState<Boolean>, force: Boolean) {
    // When dismissOnBack is true, only force can dismiss. When dismissOnBack is false, every call
    // may dismiss.
    val shouldForce = force || !(dismissOnBack)
    if (shouldForce && !(paywallShown.value)) {
        // The flag is set before navigating, so a second call made during navigation does nothing.
        paywallShown.value = true

        // Closes the activity when navigation cannot go back.
        if (paywallResult == null || !paywallResult.popBackStack()) {
            // This path is reached when there is no result holder or navigateBack returns false.
            // Nothing is finished if the call returns null.
            val activity = context?.let { ActivityLookup.findActivity(it) }
            activity?.finish()
        }
    }
}
