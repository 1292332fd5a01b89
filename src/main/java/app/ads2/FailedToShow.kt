/*
 * Wraps the AdError reported when showing an ad fails.
 */
package app.ads2

import com.google.android.gms.ads.AdError

data class FailedToShow(
    val adError: AdError
) : WidgetSettings
