/*
 * Runs RestorePurchasesCoroutine twice against one activity and checks the shown flag and whether
 * the activity finishes each time. The first run uses the default VIP store. The second runs after
 * EntitlementSync has saved a customer with an "unlock_all" entitlement.
 */
package app.paywall

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.billing.EntitlementSync
import app.serializer.Vip
import app.serializer.vipDataStore
import com.garrerex.host.AppTestRunner
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.Date

/**
 * The paywall's restore: with the stand-in the restore fails and the paywall stays; a VIP mirror
 * that holds an active "unlock_all" (written here: the stand-in never pays) closes it all the same.
 */
@RunWith(AppTestRunner::class)
class RestorePurchasesTest {

    @After
    fun clear() {
        // Resets the VIP store to a default Vip, so the entitlement written by the test does not
        // carry into other tests that read it.
        runBlocking { ApplicationProvider.getApplicationContext<android.content.Context>().vipDataStore.updateData { Vip() } }
    }

    @Test
    fun aFailedRestoreKeepsThePaywallUnlessTheMirrorIsPaid() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = mutableStateOf(false)
        // The scope passed in is unconfined, so any work launched in it starts on the calling
        // thread, and runBlocking waits before the asserts run.
        runBlocking { RestorePurchasesCoroutine(false, null, activity, shown).invoke(CoroutineScope(Dispatchers.Unconfined)) }
        assertFalse(shown.value)
        assertFalse(activity.isFinishing)

        // Bought one day ago: 86,400,000 ms is 24 hours.
        val bought = Date(System.currentTimeMillis() - 86_400_000)
        val unlockAll = EntitlementInfo("unlock_all", true, false, bought, bought, null, "vip_lifetime", null, true, null, null)
        runBlocking { EntitlementSync.saveEntitlements(CustomerInfo(EntitlementInfos(mapOf("unlock_all" to unlockAll)), Date())) }
        // Same call as the first; only the saved entitlement differs, so that is what changes the
        // outcome.
        runBlocking { RestorePurchasesCoroutine(false, null, activity, shown).invoke(CoroutineScope(Dispatchers.Unconfined)) }
        assertTrue(shown.value)
        assertTrue(activity.isFinishing)
    }
}
