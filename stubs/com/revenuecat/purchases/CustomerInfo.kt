// Stand-in for RevenueCat's CustomerInfo (billing cannot run here): no instance is ever made, as no one is a customer.
package com.revenuecat.purchases

/** A customer's purchases and entitlements. The stand-in never produces one. */
class CustomerInfo internal constructor()
