// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue (no Firebase project here).
package com.google.firebase.remoteconfig

/** One config value and where it came from. */
interface FirebaseRemoteConfigValue {
    /** The value as a number; throws IllegalArgumentException when it is not one. */
    fun asDouble(): Double

    /** Where the value came from: 0 static (type default), 1 default, 2 remote. */
    val source: Int
}
