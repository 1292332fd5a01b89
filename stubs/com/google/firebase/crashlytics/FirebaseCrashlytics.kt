// Stand-in for Firebase Crashlytics (no Firebase project here): logs recorded exceptions, sends nothing.
package com.google.firebase.crashlytics

import android.util.Log

/** Reports non-fatal exceptions. The stand-in writes them to the log and keeps nothing. */
class FirebaseCrashlytics private constructor() {

    /** Logs [throwable] at warning level under the tag "FirebaseCrashlytics". */
    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recorded exception (not sent)", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
