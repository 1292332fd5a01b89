package com.google.android.gms.internal.measurement

/** The app's merged helpers; here only the flag that a full-screen (app-open) ad is showing. */
object J1_2 {
    @JvmField
    @Volatile
    var e: Boolean = false
}
