// Stand-in for RevenueCat's Offerings (billing cannot run here): the stand-in's offerings are empty.
package com.revenuecat.purchases

/** The offerings configured for the app, keyed by identifier. */
class Offerings internal constructor(private val all: Map<String, Offering>) {

    /** The offering named [identifier], or null when there is none. */
    operator fun get(identifier: String): Offering? = all[identifier]
}
