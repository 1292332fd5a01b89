// Stand-in for RevenueCat's CustomerInfo (billing cannot run here): the stand-in makes none, as no one is a customer.
package com.revenuecat.purchases

import java.util.Date

/**
 * A customer's purchases and entitlements as of [requestDate]. The stand-in's calls never produce
 * one; only a test makes one, to stand for a paid customer.
 */
class CustomerInfo(
    val entitlements: EntitlementInfos,
    val requestDate: Date,
)
