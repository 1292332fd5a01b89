// Stand-in for RevenueCat's Period (billing cannot run here): no product is ever fetched.
package com.revenuecat.purchases.models

/** A billing period, as an ISO 8601 duration such as "P1W" or "P3M". */
class Period internal constructor(val iso8601: String)
