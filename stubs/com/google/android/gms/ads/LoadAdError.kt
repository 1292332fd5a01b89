// Stand-in for Google Mobile Ads' LoadAdError (ads cannot be served here): every load ends in one, "no fill".
package com.google.android.gms.ads

/** The error an [AdLoadCallback] gets when a load fails. */
class LoadAdError internal constructor(code: Int, message: String, domain: String) :
    AdError(code, message, domain)

/** The answer to every ad load here: no ad to serve (AdRequest.ERROR_CODE_NO_FILL, 3). */
internal fun noFill(): LoadAdError {
    android.util.Log.i("Ads", "no ad is served in this build: no fill")
    return LoadAdError(3, "No fill.", "com.google.android.gms.ads")
}
