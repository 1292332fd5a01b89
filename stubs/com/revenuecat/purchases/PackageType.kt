// Stand-in for RevenueCat's PackageType (billing cannot run here): the kinds the app names.
package com.revenuecat.purchases

/** The period a [Package] is sold for, in the library's order. */
enum class PackageType {
    LIFETIME,
    ANNUAL,
    SIX_MONTH,
    THREE_MONTH,
    TWO_MONTH,
    MONTHLY,
    WEEKLY,
}
