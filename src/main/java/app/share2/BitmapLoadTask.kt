/*
 * Fills two Compose states for a captured widget: a rendered card bitmap and a set of string tags
 * from its renderer's items. Rendering runs on the IO dispatcher.
 */
package app.share2

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import app.render.CardImageRenderer
import app.core3.WidgetManager
import app.widget12.RendererRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState

@RequiresApi(Build.VERSION_CODES.S)
suspend fun bitmapLoadTask(
    context: Context,
    widgetRef: app.core3.CaptureData,
    bitmapOut: MutableState<Bitmap?>,
    setOut: MutableState<Set<String?>>
) {
    val rendererCapture = WidgetManager.INSTANCE.captureRenderer(context, widgetRef)
    val bitmap = rendererCapture?.let {
        withContext(Dispatchers.IO) { CardImageRenderer(context = context, cardBitmap = it).render() }
    }
    // Written even when no capture was found, so a null here clears any earlier bitmap.
    bitmapOut.value = bitmap

    // The set is only replaced when the renderer is known
    val renderer = RendererRegistry.getRenderer(widgetRef.rendererId)
    if (renderer != null) {
        // The two fixed entries come first, and toSet drops duplicates if the renderer lists
        // either of them again.
        setOut.value = (listOf("widget", "widgeet") + renderer.items.map { it as String? }).toSet()
    }
}
