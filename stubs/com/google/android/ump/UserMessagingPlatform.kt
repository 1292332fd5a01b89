// Stand-in for Google UMP's UserMessagingPlatform (consent cannot be gathered here): consent never gathered.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {

    private val consentInformation = object : ConsentInformation {
        override fun canRequestAds(): Boolean = false
    }

    /** The app's consent information, the same object for every call. */
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation
}
