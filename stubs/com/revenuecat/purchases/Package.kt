// Stand-in for RevenueCat's Package (billing cannot run here): never offered by the stand-in.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

/** One product of an [Offering], with the kind of period it is sold for. */
class Package internal constructor(
    val packageType: PackageType,
    val product: StoreProduct,
)
