package com.google.firebase.sessions.settings

/**
 * Stand-in for firebase-sessions' settings store (not in the build): the configs it falls back to when its stored
 * ones are corrupt, all unset (app/screen2 WidgetCallbacks kind 13 hands them back).
 */
data class SessionConfigs(
    val sessionsEnabled: Boolean? = null,
    val sessionSamplingRate: Double? = null,
    val sessionTimeoutSeconds: Int? = null,
    val cacheDurationSeconds: Int? = null,
    val cacheUpdatedTimeMs: Long? = null,
)

object SessionConfigsSerializer {
    val defaultValue = SessionConfigs()
}
