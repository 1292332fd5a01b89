// Stand-in for Firebase Analytics (no Firebase project here): logs events, sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/** Records app events. The stand-in writes each to the log and keeps nothing. */
class FirebaseAnalytics private constructor() {

    /** Logs the event [name] and its [params] at debug level under the tag "FirebaseAnalytics". */
    fun logEvent(name: String, params: Bundle?) {
        val shown = params?.keySet()?.sorted()?.joinToString { "$it=${params.get(it)}" }.orEmpty()
        Log.d(TAG, "event $name {$shown} (not sent)")
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        /** The one instance; [context] is not needed here. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
