package app.ui.common

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.size
import kotlin.math.roundToInt

/**
 * An image of [size] drawn by [onDraw] on its canvas (app/preview PreviewContentLambda's coloured 3:1 card), by the
 * compiled form its caller uses (composer, changed mask, defaults mask: a null [modifier] is GlanceModifier);
 * declared nowhere, written from that caller.
 */
fun ColoredImage(size: DpSize, modifier: GlanceModifier?, onDraw: (Any?) -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") default: Int) {
    @Suppress("UNCHECKED_CAST")
    (@Composable {
        val density = LocalContext.current.resources.displayMetrics.density
        val bitmap = Bitmap.createBitmap(
            (size.width.value * density).roundToInt().coerceAtLeast(1),
            (size.height.value * density).roundToInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        onDraw(Canvas(bitmap))
        Image(ImageProvider(bitmap), null, (modifier ?: GlanceModifier).size(size.width, size.height))
    } as (Composer, Int) -> Unit)(composer, 0)
}
