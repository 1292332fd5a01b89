/*
 * Exercises shouldShowOpenAd and the clock page's paged load with consent forced on. Before each
 * test, giveConsent swaps the ConsentManager singleton's private consentInformation by reflection.
 * After each test, restore puts back the UMP object, resets lastShownMillis and saves empty
 * entitlements, so every test starts with no ad shown and no purchase.
 */
package app.ads3

import android.app.Application
import android.view.View
import androidx.navigation.NavHostController
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.billing.EntitlementSync
import app.clock.ClockPageSource
import com.garrerex.host.AppTestRunner
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import consent.ConsentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import timber.log.Timber
import viewmodel.MainViewModel
import java.util.Date

/**
 * The ads' rules once consent is given (a consent double set here, as the UMP stand-in never gives
 * it): the app-open ad waits out the interval since the last one and is never asked for a VIP user;
 * the home list's native-ad slot asks, takes the stand-in's no fill and the page goes on without it.
 */
@RunWith(AppTestRunner::class)
class AdPacingTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun giveConsent() = setConsent(object : ConsentInformation {
        override fun canRequestAds() = true
    })

    @After
    fun restore() {
        setConsent(UserMessagingPlatform.getConsentInformation(context))
        lastShownMillis = 0L
        // An empty entitlement set undoes the "unlock_all" purchase that the VIP test saves.
        runBlocking { EntitlementSync.saveEntitlements(CustomerInfo(EntitlementInfos(emptyMap()), Date())) }
    }

    @Test
    fun theOpenAdWaitsOutTheIntervalSinceTheLastOne() {
        // One minute ago is inside the interval and 31 minutes ago is past it, so the interval
        // lies between those two.
        lastShownMillis = System.currentTimeMillis() - 60_000L
        assertFalse(shouldShow())
        lastShownMillis = System.currentTimeMillis() - 31 * 60_000L
        assertTrue(shouldShow())
    }

    @Test
    fun aVipUserIsAskedForNoOpenAd() {
        val bought = Date()
        // An active "unlock_all" entitlement marks the user as VIP. lastShownMillis is not set in
        // this test, so the refusal comes from the entitlement.
        val unlockAll = EntitlementInfo("unlock_all", true, false, bought, bought, null, "vip_lifetime", null, true, null, null)
        runBlocking { EntitlementSync.saveEntitlements(CustomerInfo(EntitlementInfos(mapOf("unlock_all" to unlockAll)), Date())) }
        assertFalse(shouldShow())
    }

    @Test
    fun theClockPageAsksForANativeAdAndGoesOnWithoutOne() {
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        // The tree is planted only around the load and uprooted in finally, so a failing load
        // cannot leave it collecting logs in later tests.
        Timber.plant(tree)
        val page = try {
            runBlocking { ClockPageSource().load(PagingSource.LoadParams.Refresh(0, 20, false)) }
        } finally {
            Timber.uproot(tree)
        }
        val items = (page as PagingSource.LoadResult.Page).data
        // This log line shows the native-ad slot asked and failed. The whole log is passed as the
        // message so that a failure shows what was logged.
        assertTrue(logged.toString(), logged.any { it.startsWith("[HomeListAdLoader] 加载失败") })
        // The page still has items, and none of them is an ad View.
        assertTrue(items.isNotEmpty() && items.none { it is View })
    }

    private fun shouldShow() = runBlocking { shouldShowOpenAd(context, MainViewModel(), NavHostController(context)) }

    private fun setConsent(information: ConsentInformation) {
        // Writes the private field of the instance that getInstance returns, so shouldShowOpenAd
        // reads the consent given here.
        ConsentManager::class.java.getDeclaredField("consentInformation").apply { isAccessible = true }
            .set(ConsentManager.getInstance(context), information)
    }
}
