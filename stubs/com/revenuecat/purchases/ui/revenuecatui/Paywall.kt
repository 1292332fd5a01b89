// Stand-in for RevenueCat UI's Paywall composable (billing cannot run here): shows nothing and asks to be dismissed.
package com.revenuecat.purchases.ui.revenuecatui

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The dashboard-made paywall. With no offering to load, the real one ends in an error and closes;
 * the stand-in draws nothing and calls [PaywallOptions.dismissRequest] once it enters composition.
 */
@Composable
fun Paywall(options: PaywallOptions) {
    LaunchedEffect(options) {
        Log.i("Paywall", "no offering can be loaded in this build; dismissing the paywall")
        options.dismissRequest()
    }
}
