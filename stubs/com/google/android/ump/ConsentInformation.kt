// Stand-in for Google UMP's ConsentInformation (consent cannot be gathered here): ads may not be requested.
package com.google.android.ump

/** What is known of the user's consent to ads. */
interface ConsentInformation {
    /**
     * Whether ads may be requested. No consent is ever gathered here, the state the real SDK is in
     * before its first consent update, so the stand-in says false and no ad is asked for.
     */
    fun canRequestAds(): Boolean
}
