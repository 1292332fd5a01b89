package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.billing.PurchaseViewModel
import app.option.Success
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A package card of the paywall (PaywallContent, its tap WidgetActions kind 1): the tap chooses the
 * package and buys it; the billing stand-in fails the purchase, which the view model keeps as a
 * "purchase" failure, and nothing is unlocked.
 */
@RunWith(AppTestRunner::class)
class PackageCardPurchaseTest {

    @After
    fun close() = closeContent()

    @Test
    fun tappingACardChoosesItAndThePurchaseFails() {
        // The stand-in offers no packages, so the test makes one as the store would describe it.
        val pkg = annualPackage()
        val viewModel = PurchaseViewModel()
        val activity = showContent {
            Column {
                PackageCardContent(viewModel, pkg, LocalContext.current, rememberCoroutineScope(), "test", "Best", false)
            }
        }
        assertTrue(textsOf(activity).containsAll(listOf("Annual", "$9.99")))
        assertTrue(click(activity.window.decorView, "Annual"))
        assertEquals(Success(pkg), viewModel.purchaseState.value)
        awaitTrue { viewModel.failure.value != null }
        assertEquals("purchase", viewModel.failure.value?.first)
    }
}

/** An annual package at $9.99, as the store would describe it (the stand-in offers none). */
internal fun annualPackage(): Package {
    val price = Price::class.java.declaredConstructors.single().apply { isAccessible = true }
        .newInstance("$9.99", 9_990_000L) as Price
    val product = object : StoreProduct {
        override val price = price
        override val subscriptionOptions: SubscriptionOptions? = null
    }
    return Package::class.java.declaredConstructors.single().apply { isAccessible = true }
        .newInstance(PackageType.ANNUAL, product) as Package
}
