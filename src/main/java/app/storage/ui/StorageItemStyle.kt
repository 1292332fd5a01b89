/*
 * Renders storage and memory items as Glance widget content, with subclasses supplying the title,
 * subtitle and used percentage. renderItem draws a tinted background sized from LocalSize and
 * hands off to a frame. PermissionFrame, for example, narrows LocalSize and then calls
 * renderContent, which reads that narrowed size. renderContent lays the data out either as a
 * progress ring with curved text or as a badge row. The companion picks the concrete style from
 * DeviceInfo.type.
 */
package app.storage.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withRotation
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import deviceinfo.DeviceInfo
import app.data.TwoTonePalette
import app.frame.ItemFrame
import app.glance.minSide
import app.util.sizeModifier
import app.graphics.progressRingBitmap
import app.picker.DisplayMode
import app.picker.LocalDisplayMode
import app.resources.backgroundResFor
import app.ring.RingLabel
import app.ring.RingOverlay
import app.storage.disk.Storage01Style
import app.storage.disk.Storage02Style
import app.storage.extra.VariantStyle
import memory.RamInfo as Memory01Style
import memory.MemoryInfo as Memory02Style
import app.compose.chart.DataChartView
import androidx.compose.runtime.currentComposer
import app.widget7.insetSize
import kotlin.math.PI
import kotlin.math.roundToInt

/**
 * variant selects the layout in both render methods: 1 gives the square ring layout, and any other
 * value gives the row layout.
 */
abstract class StorageItemStyle(
    val variant: Int,
) {
    open fun getColorIndex(): Int = 2131233307

    abstract fun getTitle(context: Context): String

    abstract fun getSubtitle(context: Context): String

    /**
     * Read on a 0–100 scale, because the ring variant divides it by 100 to get the fill fraction,
     * so 45.0 fills 0.45 of the ring.
     */
    abstract fun getUsedPercent(context: Context): Double

    @Composable
    open fun renderContent(twoTonePalette: TwoTonePalette) {
        when (variant) {
            1 -> {
                val context = LocalContext.current
                val size = LocalSize.current
                // Content uses the palette's second color, while renderItem tints the background
                // with the first, so colors must hold at least two entries.
                val color = twoTonePalette.colors[1]
                // Pixel side of the square ring bitmap: density times the shorter side in dp,
                // rounded. With density 2.75 and 110 dp, that is 302.5, which rounds to 303 px.
                val ringSizePx = (context.resources.displayMetrics.density * minSide(size).value).roundToInt()
                // The unfilled track uses the same color at alpha 30 of 255.
                val ring = progressRingBitmap(
                    (getUsedPercent(context) / 100).toFloat(),
                    ringSizePx,
                    color,
                    ColorUtils.setAlphaComponent(color, 30)
                )
                Image(ImageProvider(ring), "")
                val imageModifier = GlanceModifier.fillMaxSize()
                // Same size as the ring bitmap so that the curved title lines up with the ring
                // when both fill the area.
                val textSizePx = (context.resources.displayMetrics.density * minSide(size).value).roundToInt()
                val title = getTitle(context)
                // Draws the title along a circle inside the ring.
                val textBitmap = Bitmap.createBitmap(textSizePx, textSizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(textBitmap)
                val side = textSizePx.toFloat()
                val center = side / 2.0f
                val paint = Paint()
                paint.color = color
                // Text height is one twelfth of the bitmap side.
                paint.textSize = side / 12.0f
                // With a 300 px side, the inset is 60 px, so the circle spans 60 to 240 px and has
                // a diameter of 180 px.
                val inset = side / 5.0f
                val path = Path()
                val textWidth = paint.measureText(title)
                val outer = side - inset
                // The arc starts at 0 degrees (the right-hand side) and runs clockwise, so the
                // text would begin there without rotation.
                path.addArc(RectF(inset, inset, outer, outer), 0.0f, 360.0f)
                // Rotates the canvas so the text is centred at the top of the circle.
                canvas.withRotation(
                    (270.0 - 360.0f * (textWidth / ((side - inset * 2.0f) * PI)) / 2).toFloat(),
                    center,
                    center
                ) {
                    // The title covers textWidth / (π × diameter) of the circle. A 113 px title on
                    // a 180 px circle covers about 72°, so the rotation is 270 − 36 = 234°,
                    // centring it on the top. Zero offsets keep the baseline on the arc.
                    drawTextOnPath(title, path, 0.0f, 0.0f, paint)
                }
                Image(ImageProvider(textBitmap), "", modifier = imageModifier)
                Box(
                    modifier = GlanceModifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The value label sits at the bottom centre, below the curved title.
                    RingLabel(this@StorageItemStyle, context, color, size)
                }
                Row(
                    modifier = GlanceModifier.fillMaxHeight().background(Color.Black.copy(alpha = 0.0f)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RingOverlay(size, context, this@StorageItemStyle, color)
                }
            }

            else -> {
                // Row layout: the badge and texts are sized from the LocalSize that the caller's
                // frame provides.
                val context = LocalContext.current
                val size = LocalSize.current
                val color = twoTonePalette.colors[1]
                Row(
                    modifier = GlanceModifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StorageRowContent(size, context, this@StorageItemStyle, color)
                }
            }
        }
    }

    @Composable
    open fun renderItem(deviceInfo: DeviceInfo) {
        when (variant) {
            1 -> {
                // The ring variant forces a square whose side is the shorter side of the available
                // size.
                var size = LocalSize.current
                val side = minSide(size)
                size = DpSize(side, side)
                val twoTonePalette = deviceInfo.palette
                val color = twoTonePalette.colors[0]
                val modifier = sizeModifier(size)
                val icon = Icon.createWithResource(LocalContext.current, 2131235145)
                // The palette alpha becomes the opacity of the tinted background icon.
                icon.setTint(Color(color).copy(alpha = twoTonePalette.alpha.toFloat()).toArgb())
                Box(
                    modifier = modifier.background(ImageProvider(icon)).padding(minSide(size) / 20.0f),
                    contentAlignment = Alignment.Center
                ) {
                    // PermissionFrame calls renderContent and adds the tap target, so the content
                    // inherits the reduced size set here.
                    PermissionFrame(size, this@StorageItemStyle, twoTonePalette, deviceInfo)
                }
            }

            else -> {
                val twoTonePalette = deviceInfo.palette
                val color = twoTonePalette.colors[0]
                var size = LocalSize.current
                size = insetSize(4.0f, size)
                // In SELECT display mode, a fixed background resource is used. Otherwise the
                // resource is chosen from 0.2 and the shorter side of the inset size.
                val background = if (LocalDisplayMode.current == DisplayMode.SELECT) {
                    2131230977
                } else {
                    backgroundResFor(0.2f, minSide(size))
                }
                val modifier = sizeModifier(size)
                val icon = Icon.createWithResource(LocalContext.current, background)
                icon.setTint(Color(color).copy(alpha = twoTonePalette.alpha.toFloat()).toArgb())
                // The row variant pads by 1/14 of the shorter side, which is more than the 1/20
                // the ring variant uses.
                Box(
                    modifier = modifier.background(ImageProvider(icon)).padding(minSide(size) / 14.0f),
                    contentAlignment = Alignment.Center
                ) {
                    ItemFrame(size, deviceInfo, this@StorageItemStyle, twoTonePalette)
                }
            }
        }
    }

    companion object {
        /**
         * Stored as a composable lambda so that it can be passed as a value, as the
         * StorageDefaults preview renderer does.
         */
        val sharedContent: @Composable (DeviceInfo) -> Unit = { renderIcon(it) }

        /** Renders the item of the style that matches the data type. */
        @Composable
        fun renderIcon(deviceInfo: DeviceInfo) {
            // There is no else branch, so a type that matches none of these keys renders nothing.
            when (deviceInfo.type) {
                "STORAGE_01" -> Storage01Style.renderItem(deviceInfo)
                "STORAGE_02" -> Storage02Style.renderItem(deviceInfo)
                "935c8038" -> VariantStyle.primary.renderItem(deviceInfo)
                "9e6256ab" -> VariantStyle.secondary.renderItem(deviceInfo)
                "MEMORY_01" -> Memory01Style.renderItem(deviceInfo)
                "MEMORY_02" -> Memory02Style.renderItem(deviceInfo)
                "M_S" -> DataChartView.render(deviceInfo, currentComposer, 0)
            }
        }
    }
}
