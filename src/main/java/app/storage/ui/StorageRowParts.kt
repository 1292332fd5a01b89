/*
 * Draws a storage item's row parts as Glance widgets. StorageBadge tints the item's icon and uses
 * its subtitle as the content description. StorageProgress turns the item's used percent into a
 * bar bitmap sized to the space Glance reports.
 */
package app.storage.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.ColorUtils
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalSize
import androidx.glance.layout.fillMaxSize
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.Color
import app.graphics.drawProgressBitmap
import kotlin.math.roundToInt

/** The row layout's badge: the style's icon in [color]. */
@Composable
internal fun StorageBadge(size: DpSize, context: Context, style: StorageItemStyle, color: Int) {
    // The subtitle doubles as the image's content description.
    Image(
        ImageProvider(style.getColorIndex()),
        style.getSubtitle(context),
        modifier = GlanceModifier.fillMaxSize(),
        colorFilter = ColorFilter.tint(ColorProvider(Color(color)))
    )
}

/** The row layout's bar: the used share in [color] on a faded track, at the current LocalSize. */
@Composable
internal fun StorageProgress(size: DpSize, color: Int, style: StorageItemStyle, context: Context) {
    val barSize = LocalSize.current
    val density = context.resources.displayMetrics.density
    // The bar's dp size becomes pixels by screen density: 200dp by 8dp at density 2.5 gives 500 by
    // 20 pixels, with a corner radius of 10.
    val height = (barSize.height.value * density).roundToInt()
    // A percent of 75 becomes a fill of 0.75. The track is the same colour at alpha 60 of 255.
    val bitmap = drawProgressBitmap(
        (barSize.width.value * density).roundToInt(),
        height,
        height / 2f,
        (style.getUsedPercent(context) / 100).toFloat(),
        color,
        ColorUtils.setAlphaComponent(color, 60)
    )
    Image(ImageProvider(bitmap), "")
}
