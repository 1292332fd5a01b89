/*
 * Extends MainActivity so that back presses go to Preference.onBack first, finishing the screen
 * only when it returns false.
 */
package com.garrerex

import android.os.Bundle
import androidx.activity.addCallback

open class PreferenceActivity : MainActivity() {
    final override fun onCreate(si: Bundle?) {
        super.onCreate(si)
        onBackPressedDispatcher.
        addCallback(this) { if (!Preference.onBack()) finish() }
    }
}
