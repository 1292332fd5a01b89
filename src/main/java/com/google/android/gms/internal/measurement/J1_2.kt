package com.google.android.gms.internal.measurement

/** The app's merged helpers; here the flag that a full-screen (app-open) ad is showing and the preview capture. */
object J1_2 {
    @JvmField
    @Volatile
    var e: Boolean = false

    /** Captures [editor]'s preview (app/screenshot ViewScreenshotJob), as the editors' demo steps do after each step. */
    @JvmStatic
    fun R(editor: app.presets.BaseWidgetEditor<*>) = app.screenshot.ViewScreenshotJob(editor).capture()
}
