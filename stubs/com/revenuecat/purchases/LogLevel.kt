// Stand-in for RevenueCat's LogLevel (billing cannot run here).
package com.revenuecat.purchases

enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
