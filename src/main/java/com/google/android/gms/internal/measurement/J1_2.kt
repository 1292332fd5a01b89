package com.google.android.gms.internal.measurement

/** The app's merged helpers; here the flag that a full-screen (app-open) ad is showing, the preview capture and the wallpaper's hue. */
object J1_2 {
    @JvmField
    @Volatile
    var e: Boolean = false

    /** Captures [editor]'s preview (app/screenshot ViewScreenshotJob), as the editors' demo steps do after each step. */
    @JvmStatic
    fun R(editor: app.presets.BaseWidgetEditor<*>) = app.screenshot.ViewScreenshotJob(editor).capture()

    /** The wallpaper's hue (app/color wallpaperHue), as the M3 clock editor reads it (app/ui6 SensorReadingLoader). */
    @JvmStatic
    fun W(context: android.content.Context): Double = app.color.wallpaperHue(context)

    /** Reports a Throwable that a caller caught and goes on past (app/widget12 WidgetUpdateAction): it is logged. */
    @JvmStatic
    fun b0(error: Throwable) = timber.log.Timber.e(error)
}
