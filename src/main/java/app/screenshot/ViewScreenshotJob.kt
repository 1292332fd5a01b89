package app.screenshot

import android.graphics.Bitmap
import android.view.View
import app.option.Failure
import app.presets.BaseWidgetEditor
import logging.LogConfig
import results.ResultUtils
import viewutil.ModifierFactory
import java.io.ByteArrayOutputStream

class ViewScreenshotJob(private val viewRef: BaseWidgetEditor) {
    fun capture(): Failure {
        return try {
            // A cleared reference throws here and ends up as a Failure below.
            val bytes = viewRef.contextRef.get()!!.let {
                val bitmap = ModifierFactory.captureWithUndertow(it as View, Bitmap.Config.ARGB_8888)
                ByteArrayOutputStream().use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.toByteArray()
                }
            }
            throw RuntimeException("todo")
        } catch (t: Throwable) {
            // Every Throwable becomes a logged Failure and is never rethrown.
            val failure = ResultUtils.failureOf(t, t)
            LogConfig.e { t.stackTraceToString() }
            failure
        }
    }
}
