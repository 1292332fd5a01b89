// Stand-in for Firebase Remote Config (no Firebase project here): every key gives its type default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Remote settings. Nothing can be fetched here and the app sets no defaults, so every key holds
 * its static value: "" as a string, 0.0 as a number, with source 0 (VALUE_SOURCE_STATIC).
 */
class FirebaseRemoteConfig private constructor() {

    /** Fetches nothing and activates nothing: a finished task whose result is false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The string default: "". */
    fun getString(key: String): String = ""

    /** The static value, whatever the [key]. */
    fun getValue(key: String): FirebaseRemoteConfigValue = StaticValue

    /** The value of a key that neither a default nor a fetch has set. */
    private object StaticValue : FirebaseRemoteConfigValue {
        override fun asDouble(): Double = 0.0

        override val source: Int get() = 0
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
