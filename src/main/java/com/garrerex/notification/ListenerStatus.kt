package com.garrerex.notification

/**
 * The state of [NotificationService] for the debug text of the settings: whether it runs and is
 * connected, how often it was created and connected, and when (epoch milliseconds).
 */
object ListenerStatus {
    @Volatile
    var isRunning = false

    @Volatile
    var isConnected = false

    var createCount = 0
    var connectCount = 0
    var createTime = 0L
    var destroyTime = 0L
    var connectTime = 0L
    var disconnectTime = 0L
}
