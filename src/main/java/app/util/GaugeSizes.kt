package app.util

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.size
import kotlin.math.roundToInt

/** Size and colour helpers that app/gauge draws its bars with. */

/** [size] with its width scaled by [widthFactor] and its height by [heightFactor]. */
fun scaleSize(widthFactor: Float, heightFactor: Float, size: DpSize): DpSize =
    DpSize(size.width * widthFactor, size.height * heightFactor)

/** [size] in pixels of [context]'s display. */
fun toPixelSize(size: DpSize, context: Context): IntSize {
    val density = context.resources.displayMetrics.density
    return IntSize((size.width.value * density).roundToInt(), (size.height.value * density).roundToInt())
}

/** A modifier that gives the content exactly [size]. */
fun sizeModifier(size: DpSize): GlanceModifier = GlanceModifier.size(size.width, size.height)

/** [argb] with its alpha replaced by [alpha] (0..255). */
fun withAlpha(argb: Int, alpha: Int): Int = (argb and 0x00FFFFFF) or (alpha shl 24)
