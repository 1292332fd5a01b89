// Stand-in for Play services' GoogleApiAvailability (Play services cannot run here): answers that they are available.
package com.google.android.gms.common

import android.content.Context

/**
 * Tells whether Google Play services can be used. This build has no Play services to ask, and the
 * app's own code runs without them, so the stand-in answers success (ConnectionResult.SUCCESS, 0).
 */
open class GoogleApiAvailability internal constructor() {

    /** 0, ConnectionResult.SUCCESS, whatever the [minApkVersion]. */
    open fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = 0

    companion object {
        /** The client library's version, which callers pass as the lowest version they accept. */
        const val GOOGLE_PLAY_SERVICES_VERSION_CODE: Int = 12451000

        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance(): GoogleApiAvailability = instance
    }
}
