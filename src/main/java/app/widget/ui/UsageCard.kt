/*
 * Draws a player card for a Glance widget. It reads the current media item, derives a background
 * color and a contrasting text color from the cover's palette, and lays out the cover beside
 * title, album and artist. briefContent adapts drawUsageGauge to the WidgetData-typed slot that
 * BaseWidget takes, while the drawing reads the player state from PlayerWidgetHelper and the size
 * from LocalSize.
 */
package app.widget.ui

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle as GlanceTextStyle
import androidx.glance.unit.ColorProvider
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import androidx.core.graphics.ColorUtils
import androidx.glance.layout.Alignment
import app.widget7.WidgetData
import app.media.widget.WidgetDefaults
import app.editor2.PlayerWidgetHelper
import app.widget.container.WidgetBackground
import player.bean.CommonPlayerBean
import kotlin.math.min

object UsageCard {

    /** 小部件的简要内容，绘制播放卡片 */
    val briefContent: @Composable (WidgetData) -> Unit = { bean -> drawUsageGauge(bean as CommonPlayerBean) }

    @Composable
    fun drawUsageGauge(bean: CommonPlayerBean) {
        val ctxCompose = LocalContext.current
        // 获取当前 DpSize
        val dpSize = LocalSize.current
        val ctx = LocalContext.current
        // Falls back to WidgetDefaults media when there is no player state or it holds no audio,
        // so mediaItem is never null below.
        val mediaItem = PlayerWidgetHelper.resolvePlayerState()?.audio ?: WidgetDefaults.createDefaultMedia()
        // The palette is generated synchronously from the cover bitmap during composition, and
        // every color below comes from it.
        val palette = Palette.Builder(mediaItem.albumBitmap).generate()

// 计算修正后的有效尺寸 (Effective Size)
// 目标：将实际的布局"映射"为 3:1 的扁平空间
        val rawW = dpSize.width
        val rawH = dpSize.height
// if 低于 3:1 的框，就把高度对齐到 3:1 (Width / 3)
// else 高于 3:1 的框 (或者方形等)，就把宽度对齐到 3:1 (Height * 3)
        val effectiveSize = if (rawW < rawH * 3f) {
            DpSize(rawW, rawW / 3f)
        } else {
            DpSize(rawH * 3f, rawH)
        }
        // 先计算 rawColorArgb 提取色值，再计算与之对比的文字颜色
        val dominantSwatch = palette.dominantSwatch
        val rawColorArgb: Int
        val textColorArgb: Int
        // Without a dominant swatch, the card uses a white background and black text.
        if (dominantSwatch == null) {
            rawColorArgb = Color.White.toArgb()
            textColorArgb = Color.Black.toArgb()
        } else {
            // colorToM3HCT fills the array as hue, chroma, tone, so index 2 is tone on a 0 to 100
            // scale, and 50 is the split between light and dark.
            val dominantHct = FloatArray(3).also { ColorUtils.colorToM3HCT(dominantSwatch.rgb, it) }
            var contrastArgb: Int? = null
            if (dominantHct[2] > 50f) {
                // 主色偏亮：压低色调，并提高色度
                val swatch = palette.getSwatchForTarget(Target.DARK_VIBRANT) ?: palette.getSwatchForTarget(Target.LIGHT_MUTED)
                if (swatch != null) {
                    val hct = FloatArray(3).also { ColorUtils.colorToM3HCT(swatch.rgb, it) }
                    // Tone is capped at the lower of the dominant tone minus 50 and the swatch's
                    // own tone, e.g. dominant 80 and swatch 40 give min(30, 40) = 30. Each step
                    // converts to ARGB and back, so hct holds the values actually reached after
                    // clamping.
                    ColorUtils.colorToM3HCT(ColorUtils.M3HCTToColor(hct[0], hct[1], min(dominantHct[2] - 50, hct[2])), hct)
                    // Chroma is raised by 50 from whatever survived the previous conversion.
                    ColorUtils.colorToM3HCT(ColorUtils.M3HCTToColor(hct[0], hct[1] + 50f, hct[2]), hct)
                    contrastArgb = ColorUtils.M3HCTToColor(hct[0], hct[1], hct[2])
                }
            } else {
                // 主色偏暗：保证色调至少高出 50，并把色度设为 90
                val swatch = palette.getSwatchForTarget(Target.LIGHT_VIBRANT) ?: palette.getSwatchForTarget(Target.LIGHT_MUTED)
                if (swatch != null) {
                    val hct = FloatArray(3).also { ColorUtils.colorToM3HCT(swatch.rgb, it) }
                    // Tone is lifted only when the gap is under 50. E.g. dominant 20 and swatch 60
                    // give a gap of 40, so tone becomes 70, while a swatch at 75 is left alone.
                    if (hct[2] - dominantHct[2] < 50f) {
                        ColorUtils.colorToM3HCT(ColorUtils.M3HCTToColor(hct[0], hct[1], dominantHct[2] + 50), hct)
                    }
                    // Chroma 90 is requested after the tone step, and re-reading hct picks up any
                    // clamping of that request.
                    ColorUtils.colorToM3HCT(ColorUtils.M3HCTToColor(hct[0], 90f, hct[2]), hct)
                    contrastArgb = ColorUtils.M3HCTToColor(hct[0], hct[1], hct[2])
                }
            }
            rawColorArgb = dominantSwatch.rgb
            // When neither target swatch exists, the dominant swatch's own body text color is
            // used.
            textColorArgb = contrastArgb ?: run {
                dominantSwatch.bodyTextColor
            }
        }
        // The background is sized to the 3:1 effective size rather than the raw widget size, and
        // is tinted with the dominant color.
        WidgetBackground(
            effectiveSize,
            Color(rawColorArgb),
            0.15f,
            GlanceModifier,
            Alignment.CenterStart
        ) {
            // 小部件不可见时，直接用纯色的 1x1 位图代替封面
            val albumBitmap = if (!PlayerWidgetHelper.isWidgetVisible) {
                // Crop scales this single pixel over the 45 dp slot, so it shows as a solid block
                // in the background color.
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(rawColorArgb) // 填充纯色
                }
            } else {
                // Only a visible widget asks PlayerWidgetHelper for the real cover.
                PlayerWidgetHelper.getWidgetAlbumBitmap(mediaItem, ctx)
            }
            val textColor = ColorProvider(Color(textColorArgb))

            Row(
                modifier =
                    GlanceModifier
                        .padding(2.dp).fillMaxSize(),// 整体内边距（留出四周空间）
            ) {

                // --- 左侧：封面 ---
                Image(
                    provider = ImageProvider(albumBitmap),
                    contentDescription = null,
                    modifier = GlanceModifier
                        .size(45.dp)
                        .padding(end = 6.dp), // 封面和文字之间的间距
                    contentScale = ContentScale.Crop
                )

                // --- 右侧：文字 (垂直撑满) ---
                Column(
                    modifier = GlanceModifier
                        .fillMaxSize()
                ) {
                    // All three lines pass the 45 dp cover size as the first argument and differ
                    // only in the last value: 26, 22 and 20.
                    Text(
                        text = mediaItem.title,
                        style = GlanceTextStyle(
                            color = textColor,
                            fontSize = DynamicFontCalculator.calculateScaledFontSize(45.dp.value, null, 26f),
                            fontWeight = FontWeight.Bold // 标题加粗
                        ),
                        maxLines = 1
                    )
                    // A null album shows a fixed placeholder, while a null artist below shows an
                    // empty line.
                    Text(
                        text = mediaItem.album ?: "未知专辑",
                        style = GlanceTextStyle(
                            color = textColor,
                            fontSize = DynamicFontCalculator.calculateScaledFontSize(45.dp.value, null, 22f),
                            fontWeight = FontWeight.Normal
                        ),
                        maxLines = 1,
                    )
                    Text(
                        text = mediaItem.artist.orEmpty(),
                        style = GlanceTextStyle(
                            color = textColor,
                            fontSize = DynamicFontCalculator.calculateScaledFontSize(45.dp.value, null, 20f),
                            fontWeight = FontWeight.Normal
                        ),
                        maxLines = 1,
                    )
                }
            }
        }
    }

}
