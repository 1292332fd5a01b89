package com.google.android.gms.internal.play_billing

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * App helper that R8 placed in a Play services package (its callers also spell it `m0_2.r`): the
 * activity that [context] is, or wraps; null for another context.
 */
object ActivityLookup {
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
