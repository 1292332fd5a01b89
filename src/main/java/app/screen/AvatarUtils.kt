/*
 * Glance composables and a bitmap helper for the player avatar widget. The Content variants
 * resolve the current player, fall back to default media when there is none, and pass a remembered
 * ContainerContentBuilder to ScrollableContainer. The Controller variants centre a
 * ControllerContent inside a panel coloured from primaryColor. The two previews enlarge the widget
 * size by 2.2 and draw ColorSwatches, and the contrast preview picks its colours from the album
 * bitmap. The lambda fields are shared singletons, some used by AvatarScreenConfig and
 * LeftRightBoxBuilder, and cropToCircleSize builds a layered circular image from a bitmap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import app.widget2.packedSize
import color.PaletteColorChooser
import androidx.compose.runtime.remember
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.withSave
import app.accent.AccentPreviewContent
import app.builder.ContainerContentBuilder
import app.container.ScrollableContainer
import app.container.backgroundOf
import app.contrast.ContrastPreviewContent
import app.controller.ControllerContent
import player.bean.CommonPlayerBean
import app.media.widget.WidgetDefaults
import app.media.widget.WidgetMedia
import app.editor2.PlayerWidgetHelper
import app.sizing.SizeConverter
import app.style.StyleLocals
import app.theme.CoverTransition
import app.ui.ColorSwatches
import app.ui.artwork.ComposableBlocks
import app.widget2.WidgetPermissionContent
import app.widget7.WidgetSizes
import kotlin.jvm.internal.Ref

object AvatarUtils {


    /**
     * The receiver is not read; this variant differs from GlanceWidget.Content only in passing 1
     * instead of 2 as the builder's last argument and in also reading StyleLocals.localStyle.
     */
    @Composable
    fun AvatarScreenConfig.Content(
        primaryColor: Long,
        secondaryColor: Long,
        tertiaryColor: Long,
    ) {
        val context = LocalContext.current
        val player = PlayerWidgetHelper.resolvePlayerState()
        // Keeps the builder's audio item non-null even when no player state is available.
        val audioItem = if (player != null) player.audio else WidgetDefaults.createDefaultMedia()
        // packedSize gives the current widget size as a single Long, the same form the previews
        // below hold in a LongRef and pass to WidgetSizes.
        val size = packedSize(LocalSize.current)
        StyleLocals.localStyle.current
        // Keyed on every input, so the builder is rebuilt when any colour, the context, the audio
        // item or the player changes, and is reused across recompositions otherwise.
        val builder = remember(primaryColor, context, audioItem, secondaryColor, tertiaryColor, player) {
            ContainerContentBuilder(context, audioItem, primaryColor, secondaryColor, tertiaryColor, player, 1)
        }
        ScrollableContainer(
            size = size,
            boxBuilder = builder,
        )
    }

    @Composable
    fun GlanceWidget.Content(
        primaryColor: Long,
        secondaryColor: Long,
        tertiaryColor: Long,
    ) {
        val context = LocalContext.current
        val player = PlayerWidgetHelper.resolvePlayerState()
        val audioItem = if (player != null) player.audio else WidgetDefaults.createDefaultMedia()
        val size = packedSize(LocalSize.current)
        val builder = remember(primaryColor, context, audioItem, secondaryColor, tertiaryColor, player) {
            ContainerContentBuilder(context, audioItem, primaryColor, secondaryColor, tertiaryColor, player, 2)
        }
        ScrollableContainer(
            size = size,
            boxBuilder = builder,
        )
    }

    /**
     * Created once when AvatarUtils is initialized, with fixed keys and tracking off, and shared
     * by every caller. AvatarScreenConfig.defaultConfig uses primaryLambda, and
     * LeftRightBoxBuilder uses tertiaryLambda and senaryLambda.
     */
    val primaryLambda: ComposableLambda = composableLambdaInstance(-79440463, false, CoverTransition(22))
    val secondaryLambda: ComposableLambda = composableLambdaInstance(1233501362, false, ComposableBlocks(27))
    val tertiaryLambda: ComposableLambda = composableLambdaInstance(1705196240, false, ComposableBlocks(24))
    val quaternaryLambda: ComposableLambda = composableLambdaInstance(-196670831, false, CoverTransition(23))
    val quinaryLambda: ComposableLambda = composableLambdaInstance(-1993851600, false, ComposableBlocks(28))
    val senaryLambda: ComposableLambda = composableLambdaInstance(-1522156722, false, ComposableBlocks(25))

    /**
     * The content block builds a ControllerContent with last argument 1 and calls it at once, so a
     * new instance is made each time the block runs. GlanceWidget.Controller is the same except
     * that it passes 2.
     */
    @Composable
    fun AvatarScreenConfig.Controller(
        primaryColor: Long,
        media: WidgetMedia?,
        secondaryColor: Long,
    ) {
        WidgetPermissionContent.renderPanel(
            backgroundOf(primaryColor),
            Alignment.Center,
            { ControllerContent(primaryColor, media, secondaryColor, 1)() },
        )
    }

    @Composable
    fun GlanceWidget.Controller(
        primaryColor: Long,
        media: WidgetMedia?,
        secondaryColor: Long,
    ) {
        WidgetPermissionContent.renderPanel(
            backgroundOf(primaryColor),
            Alignment.Center,
            { ControllerContent(primaryColor, media, secondaryColor, 2)() },
        )
    }

    /**
     * The size lives in a Ref.LongRef so the content lambda reads the scaled value through the
     * same holder that is updated below.
     */
    @Composable
    fun AccentBackgroundPreview(data: CommonPlayerBean?) {
        val localContext = LocalContext
        val context = localContext.current
        val previewContext = localContext.current
        val size = Ref.LongRef()
        size.element = packedSize(LocalSize.current)
        val player = PlayerWidgetHelper.resolvePlayerState()
        val audioItem = if (player != null) player.audio else WidgetDefaults.createDefaultMedia()
        // Scaling happens before the pixel conversion, so pixelSize describes the enlarged 2.2x
        // area rather than the real widget.
        size.element = WidgetSizes.scale(2.2f, size.element)
        val pixelSize = SizeConverter.toPixelSize(size.element, previewContext)
        val background = Color.Transparent
        ColorSwatches.render(
            size.element,
            background,
            0.15f,
            GlanceModifier,
            Alignment.Center,
            { AccentPreviewContent(audioItem, size, previewContext, pixelSize)() },
        )
    }

    @Composable
    fun AccentContrastPreview(data: CommonPlayerBean?) {
        val localContext = LocalContext
        val context = localContext.current
        val previewContext = localContext.current
        val size = Ref.LongRef()
        size.element = packedSize(LocalSize.current)
        val player = PlayerWidgetHelper.resolvePlayerState()
        val audioItem = if (player != null) player.audio else WidgetDefaults.createDefaultMedia()
        size.element = WidgetSizes.scale(2.2f, size.element)
        // The chosen pair of colours comes back as two Numbers and is narrowed to ARGB ints, which
        // TextColors turns into a dominant colour and a contrasting one.
        val palette = PaletteColorChooser().chooseBestColor(audioItem.albumBitmap, 0.5f, 0f, 0.4f, 1f)
        val firstColorInt = (palette.first as Number).toInt()
        val secondColorInt = (palette.second as Number).toInt()
        val swatch = TextColors(firstColorInt, secondColorInt)
        val dominant = swatch.dominant
        var backgroundColor = Color(dominant)
        val foregroundColor = Ref.LongRef()
        // Color.value is the packed ULong; toLong keeps its bits so the value can sit in a LongRef
        // and be turned back with toULong below.
        foregroundColor.element = Color(swatch.contrast).value.toLong()
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(dominant, hsl)
        // 主色偏暗时交换前景与背景
        if (!(hsl[2] > 0.5f)) {
            val swapped = foregroundColor.element
            foregroundColor.element = backgroundColor.value.toLong()
            backgroundColor = Color(swapped.toULong())
        }
        // Forces full opacity whichever colour ended up as the background.
        val opaqueBackground = backgroundColor.copy(alpha = 1f)
        // foregroundColor is passed as the holder itself, together with the scaled size holder.
        ColorSwatches.render(
            size.element,
            opaqueBackground,
            0.15f,
            GlanceModifier,
            Alignment.Center,
            { ContrastPreviewContent(size, previewContext, audioItem, foregroundColor, 7)() },
        )
    }


    /**
     * Returns a new square ARGB_8888 bitmap whose side is the shorter source edge, so 300 by 200
     * gives 200 by 200. The area outside the full circle and the centre dot are never painted and
     * stay transparent.
     */
    fun cropToCircleSize(srcBitmap: Bitmap): Bitmap {
        val width = srcBitmap.width
        val height = srcBitmap.height
        val side = Math.min(height, width)
        val output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint().apply {
            isAntiAlias = true
            color = 0xFF000000.toInt()
        }

        val diameter = side.toFloat()
        val center = diameter / 2f

        // 全图圆
        val bigCircle = Path().apply {
            addOval(RectF(0f, 0f, diameter, diameter), Path.Direction.CW)
        }
        // With side 200 the radii are about 22.2 for the outer ring, 20 for the inner ring and 6.7
        // for the centre dot, so the white ring is roughly 2.2 pixels wide.
        val ringOuterRadius = diameter / 9f
        val ringOuter = Path().apply {
            addOval(
                RectF(
                    center - ringOuterRadius, center - ringOuterRadius,
                    center + ringOuterRadius, center + ringOuterRadius
                ), Path.Direction.CW
            )
        }
        val ringInnerRadius = diameter / 10f
        val ringInner = Path().apply {
            addOval(
                RectF(
                    center - ringInnerRadius, center - ringInnerRadius,
                    center + ringInnerRadius, center + ringInnerRadius
                ), Path.Direction.CW
            )
        }
        val centerDotRadius = diameter / 30f
        val centerDot = Path().apply {
            addOval(
                RectF(
                    center - centerDotRadius, center - centerDotRadius,
                    center + centerDotRadius, center + centerDotRadius
                ), Path.Direction.CW
            )
        }

        // 白色细环
        canvas.withSave {
            // DIFFERENCE leaves only the band between the two circles, so the white fill touches
            // nothing else.
            clipPath(Path().apply { op(ringOuter, ringInner, Path.Op.DIFFERENCE) })
            drawColor(0xFFFFFFFF.toInt())
        }

        // 内环：浅灰底，叠加半透明原图
        canvas.withSave {
            clipPath(Path().apply { op(ringInner, centerDot, Path.Op.DIFFERENCE) })
            drawColor(0xFFEEEEEE.toInt())
            withSave {
                // 居中取正方形区域
                if (width > height) {
                    // The translation lines the middle of the source up with the output: for 300
                    // by 200 it shifts left by 50, putting source columns 50 to 250 over the
                    // output.
                    translate(-(width - height) / 2f, 0f)
                } else {
                    translate(0f, -(height - width) / 2f)
                }
                // Alpha 104 of 255 draws the image at about 41 percent over the light grey. The
                // paint is shared, so it is reset to 255 before the outer layer uses it.
                paint.alpha = 104
                // The translation has already moved the source centre onto the output centre, so
                // scaling about it shrinks the image by 5 percent without shifting it.
                val matrix = Matrix().apply { setScale(0.95f, 0.95f, width / 2f, height / 2f) }
                drawBitmap(srcBitmap, matrix, paint)
                paint.alpha = 255
            }
        }

        val GAP_OUT = 1 - 0.04f         // 外层边距（相对半径）
        val SCALE_OUT = GAP_OUT         // 原图缩放与外层边距保持一致

        // 外圈：深灰底，原图裁成圆形
        canvas.withSave {
            // Clips to the area outside the outer ring, so this layer cannot paint over the white
            // ring or the inner disc.
            clipPath(Path().apply { op(bigCircle, ringOuter, Path.Op.DIFFERENCE) })
            drawColor(0xFF333333.toInt())
            withSave {
                // With side 200 the clip radius is 100 × 0.96 = 96, leaving a 4-pixel dark grey
                // border inside the full circle.
                clipPath(
                    Path().apply {
                        addOval(
                            RectF(
                                center - side / 2 * GAP_OUT, center - side / 2 * GAP_OUT,
                                side / 2 * GAP_OUT + center, side / 2 * GAP_OUT + center
                            ), Path.Direction.CW
                        )
                    }
                )
                withSave {
                    if (width > height) {
                        translate(-(width - height) / 2f, 0f)
                    } else {
                        translate(0f, -(height - width) / 2f)
                    }
                    // Same centring as the inner layer, but drawn with the paint back at full
                    // alpha.
                    val matrix = Matrix().apply { setScale(SCALE_OUT, SCALE_OUT, width / 2f, height / 2f) }
                    drawBitmap(srcBitmap, matrix, paint)
                }
            }
        }
        return output
    }

}
