package com.google.android.gms.internal.play_billing

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/**
 * App helper that R8 placed in a Play services package (its callers also spell it `m0_2.B`): may
 * the app start a foreground service now?
 */
object ServiceStartChecks {
    /**
     * Before Android 12 always; from 12 on only while the app's process is in the foreground or
     * already runs a foreground service, since a start from the background throws there.
     */
    @JvmStatic
    fun canStartForeground(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
        val state = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(state)
        return state.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE
    }
}
