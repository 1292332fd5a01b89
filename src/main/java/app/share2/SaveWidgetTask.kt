/*
 * Dispatches the widget bitmap and tag set with no target package, unlike a grid tap, which passes
 * one.
 */
package app.share2

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
suspend fun saveWidgetTask(context: Context, bitmap: Bitmap?, set: Set<String?>) {
    widgetRendererDispatch(context, bitmap, set, null)
}
