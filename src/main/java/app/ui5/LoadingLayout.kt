package app.ui5

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The loading skeletons: a widget's frame with its parts (LoadingSlot) drawn as grey boxes, the
 * spinner over such a frame, and a small spinner alone. The entry points that take a composer are
 * the forms that the compiled callers call; RendererAdapter and SlotRenderer recompose them.
 */
object LoadingLayout {

    /** The skeleton's frame is twice as wide as it is high, like a 4x2 widget. */
    private const val FRAME_RATIO = 2f

    /** Where each slot lies in a frame of [width] by [height] pixels. */
    @JvmStatic
    fun rects(width: Float, height: Float): List<LoadingVectorRect> = LoadingSlot.entries.map { slot ->
        val center = Offset(slot.spec.center)
        val size = Size(slot.spec.size)
        LoadingVectorRect(
            slot,
            (center.x - size.width / 2) * width,
            (center.y - size.height / 2) * height,
            size.width * width,
            size.height * height,
            slot.spec.color,
        )
    }

    /** The loading skeleton of a widget that takes [fraction] of the width it is given. */
    @Composable
    fun LoadingFrame(fraction: Float, modifier: Modifier = Modifier) {
        Canvas(modifier.fillMaxWidth(fraction).aspectRatio(FRAME_RATIO)) {
            rects(size.width, size.height).forEach { rect ->
                val radius = minOf(rect.width, rect.height) * rect.slot.spec.cornerRadiusFraction2 / 2
                drawRoundRect(
                    color = Color(rect.color.toULong()),
                    topLeft = Offset(rect.originX, rect.originY),
                    size = Size(rect.width, rect.height),
                    cornerRadius = CornerRadius(radius, radius),
                )
            }
        }
    }

    /** The skeleton with a spinner over it, while the widget itself loads. */
    @Composable
    fun LoadingIndicator(modifier: Modifier = Modifier, fraction: Float) {
        Box(modifier, contentAlignment = Alignment.Center) {
            LoadingFrame(fraction)
            CircularProgressIndicator()
        }
    }

    @JvmStatic
    fun loadingFrame(fraction: Float, modifier: Modifier, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1375400711)
        (@Composable { LoadingFrame(fraction, modifier) } as (Composer, Int) -> Unit)(group, 0)
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(RendererAdapter(fraction, modifier, changed) as (Composer, Int) -> Unit)
    }

    /** [default] bit 0: the modifier is left to its default. */
    @JvmStatic
    fun loadingIndicator(modifier: Modifier?, fraction: Float, composer: Composer, changed: Int, default: Int) {
        val group = composer.startRestartGroup(-1123575018)
        val shown = if (default and 1 != 0) Modifier else modifier ?: Modifier
        (@Composable { LoadingIndicator(shown, fraction) } as (Composer, Int) -> Unit)(group, 0)
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(SlotRenderer(modifier, fraction, changed, default) as (Composer, Int) -> Unit)
    }

    /** A spinner [size] dp wide, where a row's content is still loading; [default] bit 0: no modifier given. */
    @JvmStatic
    fun show(modifier: Modifier?, size: Int, composer: Composer, changed: Int, default: Int) {
        val shown = if (default and 1 != 0) Modifier else modifier ?: Modifier
        (@Composable { CircularProgressIndicator(shown.size(size.dp)) } as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The texts of LoadingSlotSpec's and LoadingVectorRect's toString (javac cannot name the value classes' own). */
    @JvmStatic
    fun offsetText(packed: Long) = Offset(packed).toString()

    @JvmStatic
    fun sizeText(packed: Long) = Size(packed).toString()

    @JvmStatic
    fun colorText(packed: Long) = Color(packed.toULong()).toString()
}
