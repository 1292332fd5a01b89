// Stand-in for RevenueCat's PurchasesErrorCode (billing cannot run here): the code the app and the stand-in use.
package com.revenuecat.purchases

enum class PurchasesErrorCode {
    UnknownError,
}
