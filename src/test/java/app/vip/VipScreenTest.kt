package app.vip

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.EntitlementSync
import app.serializer.Vip
import app.serializer.vipDataStore
import app.widget12.RendererRegistry
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import security.FakeAndroidKeyStore
import java.util.Date

/**
 * The VIP card over the VIP mirror: "Not VIP" as the stand-in leaves it; a paid customer (made
 * here, as the stand-in never pays) unlocks it, and once that "unlock_all" has lapsed (still marked active in the mirror) it locks again.
 */
@RunWith(AppTestRunner::class)
class VipScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        RendererRegistry.appContext = context
    }

    @After
    fun close() {
        closeContent()
        runBlocking { context.vipDataStore.updateData { Vip() } }
    }

    @Test
    fun theCardShowsWhetherUnlockAllIsActive() {
        assertTrue(cardTexts("Not VIP").contains("Not VIP"))

        runBlocking { EntitlementSync.saveEntitlements(paidCustomer(expiry = null)) }
        val paid = cardTexts("Lifetime VIP")
        assertTrue(paid.toString(), paid.contains("Lifetime VIP"))
        assertEquals(true, runBlocking { EntitlementSync.isUnlockAllActive() })

        runBlocking { EntitlementSync.saveEntitlements(paidCustomer(expiry = Date(System.currentTimeMillis() - 1000))) }
        val lapsed = cardTexts("Not VIP")
        assertTrue(lapsed.toString(), lapsed.contains("Not VIP"))
        assertFalse(runBlocking { EntitlementSync.isUnlockAllActive() }!!)
    }

    /** The VIP page's texts once [expected] shows (the mirror is read off the main thread), or after 10 s. */
    private fun cardTexts(expected: String): List<String> {
        val activity = showContent { VipScreen() }
        val end = System.currentTimeMillis() + 10_000
        var texts = textsOf(activity)
        while (expected !in texts && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            texts = textsOf(activity)
        }
        return texts
    }

    private fun paidCustomer(expiry: Date?): CustomerInfo {
        val bought = Date(System.currentTimeMillis() - 86_400_000)
        val unlockAll = EntitlementInfo("unlock_all", true, false, bought, bought, expiry, "vip_lifetime", null, true, null, null)
        return CustomerInfo(EntitlementInfos(mapOf("unlock_all" to unlockAll)), Date())
    }
}
