// Stand-in for Google Mobile Ads' InitializationStatus (ads cannot be served here): no adapter is started.
package com.google.android.gms.ads.initialization

/** The state of the ad adapters after initialisation. */
interface InitializationStatus
