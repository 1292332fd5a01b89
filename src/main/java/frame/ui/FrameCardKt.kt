/*
 * Builds the Glance preview of the frame widget. It reads the widget size and resolves player
 * audio, falling back to default media. It picks colors from the album art, tints the art, and
 * scales the size by FrameStyle.DEFAULT's factor. It then draws a rounded frame around content
 * that reads the scaled size. The suppression lets this file call internal Compose runtime
 * members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package frame.ui

import androidx.glance.layout.Alignment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import cards.RoundedFrame
import app.media.widget.WidgetDefaults
import color.PaletteColorChooser
import app.screen.TextColors
import imaging.CellSizeCalculator
import kotlin.jvm.internal.Ref
import lambdas.FrameCardContent
import app.media.widget.WidgetDefaults.createDefaultMedia
import app.editor2.WidgetUtils
import app.editor2.PlayerWidgetHelper.resolvePlayerState
import app.theme.CoverTransition
import app.widget7.scaleToFit as scaleSize
import player.bean.CommonPlayerBean

/**
 * Wraps CoverTransition(15) as a composable lambda under a fixed key. FrameStyle.DEFAULT registers
 * it as its default preview.
 */
val previewStyle = composableLambdaInstance(-1323278310, false, CoverTransition(15))

@Composable
fun showFramePreview(bean: CommonPlayerBean) {
    val ctx = LocalContext.current
    // 尺寸放在 Ref 中，内容 lambda 读取的是缩放后的值
    val sizeRef = Ref.LongRef()
    // The raw packed size is stored first because the scaling step below needs it as input.
    sizeRef.element = LocalSize.current.packedValue
    val state = resolvePlayerState()
    // When there is no player state, or the state has no audio, default media stands in so the
    // color and tint steps still get an album bitmap.
    val audio = state?.audio ?: createDefaultMedia()

    val cel = PaletteColorChooser().chooseBestColor(audio.albumBitmap, 0.5f, 0f, 0.4f, 1f)
    // The first and second values of the chosen pair become the dominant and contrast colors used
    // below.
    val colors = TextColors(cel.first, cel.second)

    val barCornor = CellSizeCalculator.tintBitmap(audio.albumBitmap, colors.dominant)

    // The Ref is overwritten before FrameCardContent receives it, so the content lambda reads the
    // scaled size rather than the raw LocalSize value.
    sizeRef.element = scaleSize(FrameStyle.DEFAULT.sizeScale(Unit).toFloat(), sizeRef.element)
    // Alpha is forced to 1, so the border is opaque whatever alpha the chosen color carries.
    val bdcolor = Color(colors.dominant).copy(alpha = 1f)
    RoundedFrame(
        imageSize = sizeRef.element,
        borderColor = bdcolor,
        roundRatio = 0.15f,
        modifier = WidgetUtils.clickToOpenPlayer(GlanceModifier),
        align = Alignment.CenterStart,
        content = rememberComposableLambda(-1778093856, true, FrameCardContent(sizeRef, colors.contrast, barCornor, 13)),
    )
}
