package com.garrerex

/**
 * Back handling of the settings shown in [PreferenceActivity]: the screen on display that handles
 * back itself (a sub-page going up to its parent) sets [backHandler] while it is shown.
 */
object Preference {

    /** Answers back for the screen on display: true when it handled it. */
    @Volatile
    var backHandler: (() -> Boolean)? = null

    /** True when the screen on display handled back; false lets the activity finish. */
    fun onBack(): Boolean = backHandler?.invoke() ?: false
}
