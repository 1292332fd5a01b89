// Stand-in for RevenueCat's StoreTransaction (billing cannot run here): no purchase ever happens, so none is made.
package com.revenuecat.purchases.models

/** A purchase as the store recorded it. The stand-in never produces one. */
class StoreTransaction internal constructor()
