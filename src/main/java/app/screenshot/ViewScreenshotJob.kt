/*
 * Draws the editor's view into an ARGB_8888 bitmap and compresses it to PNG bytes. Any Throwable
 * raised on this path is logged and returned as a Failure built by ResultUtils.failure.
 */
package app.screenshot

import android.graphics.Bitmap
import android.view.View
import app.option.Failure
import app.presets.BaseWidgetEditor
import logging.LogConfig
import app.result.ResultUtils
import androidx.core.view.drawToBitmap
import java.io.ByteArrayOutputStream

/** The editor's screenshot (a stub: it draws the editor's view to a PNG, then fails with "todo"). */
class ViewScreenshotJob(private val viewRef: BaseWidgetEditor<*>) {
    fun capture(): Failure {
        return try {
            // The !! throws if the weak reference has been cleared, and the catch below handles it
            // like any other failure.
            val bytes = viewRef.contextRef.get()!!.let {
                val bitmap = (it as View).drawToBitmap(Bitmap.Config.ARGB_8888)
                ByteArrayOutputStream().use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.toByteArray()
                }
            }
            throw RuntimeException("todo")
        } catch (t: Throwable) {
            // The cast assumes ResultUtils.failure returns a Failure; if it does not, the cast
            // throws from inside the catch block.
            val failure = ResultUtils.failure(t) as Failure
            LogConfig.e { t.stackTraceToString() }
            failure
        }
    }
}
