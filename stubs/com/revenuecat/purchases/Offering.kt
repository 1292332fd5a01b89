// Stand-in for RevenueCat's Offering (billing cannot run here): never offered by the stand-in.
package com.revenuecat.purchases

/** A set of packages that can be bought together on one paywall. */
class Offering internal constructor(val availablePackages: List<Package>)
