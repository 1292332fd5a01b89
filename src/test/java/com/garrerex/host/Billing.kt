package com.garrerex.host

import android.content.ComponentName
import android.content.IntentFilter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Makes the test's device one that can buy: a billing service answers the intent the paywall's
 * service check (app/paywall ServiceCheckCoroutine) asks for; without it the paywall closes at once.
 */
fun installBillingService() {
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val service = ComponentName("com.android.vending", "com.android.vending.billing.BillingService")
    packageManager.addServiceIfNotPresent(service)
    packageManager.addIntentFilterForService(service, IntentFilter("TryRoom"))
}
