/*
 * Builds Glance widget content from the album artwork of the current media, or from
 * WidgetDefaults.createDefaultMedia when PlayerWidgetHelper.resolvePlayerState yields null.
 * drawCover crops the artwork to a circle, shrinks it, puts a blurred shadow behind it and renders
 * the result to a bitmap. drawWideBox fits a 3:1 box, and drawPaletteBackdrop fits a 2.2:1 box
 * colored from the artwork's palette. Each draw function follows the same restart-group order:
 * open a group, skip it when the inputs are unchanged, otherwise emit content, close the group,
 * and register a restart lambda built from the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.artwork

import app.util.Utils
import app.calendar.minSide
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import backdrop.BackdropLambda
import boxes.BoxLambda
import clock.ClockData
import com.google.android.renderscript.Toolkit
import content.ContentLambda
import app.media.widget.WidgetDefaults
import kotlin.jvm.internal.Ref.LongRef as C_2
import androidx.compose.runtime.Composer as m_2
import androidx.compose.runtime.Composer as q_2
import restart.RestartLambda
import shared.SharedLambda
import app.editor2.WidgetUtils
import app.editor2.PlayerWidgetHelper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.core.view.drawToBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.media.widget.WidgetMedia
import app.widget2.dpSize
import app.widget2.heightOf
import app.widget2.packedSize
import app.widget2.widthOf
import bitmaps.toAllocation
import kotlin.math.roundToInt
import viewlayout.measureAndLayout

object CoverArtwork {
    /**
     * ClockEditorSpec.DEFAULT reads coverBorderStyle. LeftRightLayout reads coverShadowStyle and
     * coverGlowStyle. All of them are created once, when the object first loads.
     */
    val coverBorderStyle = composableLambdaInstance(-1831076250, false, ContentLambda(9))

    val coverPaddingStyle = composableLambdaInstance(-922253009, false, SharedLambda(22))

    val coverShadowStyle = composableLambdaInstance(-423551791, false, PanelLambda(0))

    val coverFrameStyle = composableLambdaInstance(-1542696731, false, SharedLambda(23))

    val coverGlowStyle = composableLambdaInstance(-605782265, false, PanelLambda(1))

    fun drawCover(
        spec: ClockEditorSpec,
        size: Long,
        composer: m_2,
        changed: Int,
    ) {
        val impl = composer as q_2
        impl.startRestartGroup(787740050)
        // The caller's changed bits are combined with 32 when size differs from the last
        // composition and with 16 when it does not.
        val dirty = changed or (if (impl.changed(size)) 32 else 16)
        // Example: with changed 0 and the same size, dirty is 16 and (dirty and 0x11) is 16, so
        // the body may be skipped. A new size gives 32 and forces it to run.
        if (impl.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
            val context = impl.consume(LocalContext) as Context
            val theme = (@Composable { PlayerWidgetHelper.resolvePlayerState() } as (m_2, Int) -> WidgetMedia?)(impl, 0)
            val artwork = if (theme != null) theme.audio else WidgetDefaults.createDefaultMedia()
            val sizeValue = minSide(size)
            // Converts the smaller side of the packed size to device pixels. For example, a
            // smaller side of 100 at density 2.75 gives 275 pixels.
            val pixels = (context.resources.displayMetrics.density * sizeValue).roundToInt()
            val root: ViewGroup = FrameLayout(context)
            val source = artwork.albumBitmap
            // The circle's bitmap is a square whose edge is the artwork's shorter edge, so the
            // longer edge is cropped.
            val side = Math.min(source.width, source.height)
            val config = Bitmap.Config.ARGB_8888

            // Crop the artwork to a centered circle
            val rounded = Bitmap.createBitmap(side, side, config)
            val canvas = Canvas(rounded)
            val paint = Paint()
            val rect = Rect(0, 0, side, side)
            val rectF = RectF(rect)
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = -12434878
            val sideF = side.toFloat()
            val radius = sideF / 2.0f
            // A rounded rectangle whose corner radius is half its side is a full circle. With
            // SRC_IN set next, the artwork is then kept only where this circle was drawn.
            canvas.drawRoundRect(rectF, radius, radius, paint)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val left: Float
            val top: Float
            // Centers the longer axis. A 300x200 source gives side 200 and left -50, so the middle
            // 200 columns land in the square. A 200x300 source gives top -50 in the same way.
            if (source.width > source.height) {
                left = -(source.width - source.height) / 2.0f
                top = 0.0f
            } else {
                top = (source.width - source.height) / 2.0f
                left = 0.0f
            }
            canvas.drawBitmap(source, left, top, paint)

            // Shrink the circle to 90% and center it
            val scaled = Bitmap.createBitmap(side, side, config)
            val scaledCanvas = Canvas(scaled)
            val scaledPaint = Paint()
            val matrix = Matrix()
            matrix.setScale(0.9f, 0.9f)
            // Recenters the 90% circle. With side 200, the inset is 0.05 × 200 = 10, so the
            // 180-pixel circle sits 10 pixels from every edge.
            val inset = (1 - 0.9f) / 2.0f * sideF
            matrix.postTranslate(inset, inset)
            scaledCanvas.drawBitmap(rounded, matrix, scaledPaint)

            // Blurred shadow behind the circle
            val layout = FrameLayout(context)
            // The shadow starts as a mutable copy of the shrunk circle. A translucent circle with
            // the same 90% radius is then painted over it before blurring.
            var shadow = scaled.copy(config, true)
            val shadowCanvas = Canvas(shadow)
            val center = scaled.width / 2.0f
            val circleRadius = scaled.width * 0.9f / 2.0f
            val shadowPaint = Paint()
            shadowPaint.color = 1140850688
            shadowCanvas.drawCircle(center, center, circleRadius, shadowPaint)
            // A twentieth of the width, clamped to 0..25: width 200 gives 10, and width 600 gives
            // 30, which is clamped to 25.
            val blurRadius = (scaled.width / 20.0f).coerceIn(0.0f, 25.0f)
            // If the blur throws, runCatching swallows the error and the unblurred shadow bitmap
            // stays in use.
            runCatching {
                shadow = Toolkit.blur(shadow.toAllocation(), blurRadius.toInt())
            }
            layout.background = BitmapDrawable(context.resources, shadow)
            val view = ImageView(context)
            view.scaleType = ImageView.ScaleType.CENTER_CROP
            view.setImageBitmap(scaled)
            view.alpha = 0.8f
            layout.addView(view)
            root.addView(layout)
            // The view tree is the shadow as the background, with the circle at 80% alpha on top.
            // It is measured and laid out as a pixels-by-pixels square before being drawn into the
            // cover bitmap.
            root.measureAndLayout(pixels, pixels)
            val cover = root.drawToBitmap(Bitmap.Config.ARGB_8888)
            // Playing artwork skips only the image; the content block below still runs with the
            // cover.
            if (!artwork.isPlaying) {
                impl.startReplaceGroup(-136571801)
                // The image gets the same dp size as the box below and is wrapped in a click
                // modifier from WidgetUtils.clickToOpenPlayer.
                val modifier = WidgetUtils.clickToOpenPlayer(GlanceModifier.size(minSide(size).dp), impl)
                (@Composable { Image(ImageProvider(cover), null, modifier, ContentScale.Fit) } as (m_2, Int) -> Unit)(impl, 48)
            } else {
                impl.startReplaceGroup(-143353392)
            }
            // Closes the group opened by either startReplaceGroup call, so both branches stay balanced.
            impl.endReplaceGroup()
            // The box uses the same square size as the image. BitmapImageContent receives the
            // context, artwork and cover bitmap for its content.
            glanceBox(
                GlanceModifier.size(minSide(size).dp),
                null,
                BitmapImageContent(context, artwork, cover, 0),
                impl,
                384,
                2,
            )
        } else {
            impl.skipToGroupEnd()
        }
        // endRestartGroup returns null when there is no scope to restart. Otherwise the scope
        // keeps a lambda holding spec, size and the caller's changed bits for a later
        // recomposition.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(CoverRestartLambda(spec, size, changed, 0))
        }
    }

    fun drawWideBox(
        spec: ClockEditorSpec,
        state: ArtworkState,
        composer: m_2,
        changed: Int,
    ) {
        val impl = composer as q_2
        impl.startRestartGroup(1430400458)
        // Same dirty rule as in drawCover, but tracked on state: 32 when state changed, 16 when it
        // did not.
        val dirty = (if (impl.changed(state)) 32 else 16) or changed
        if (impl.shouldExecute((dirty and 0x11) != 16, dirty and 1)) {
            // The LongRef first holds the available packed size and is then overwritten with the
            // fitted size. BoxLambda reads the fitted value.
            val sizeRef = C_2()
            val available = packedSize(impl.consume(LocalSize))
            sizeRef.element = available
            // Fit a 3:1 box into the available size
            val fitted = if (widthOf(available).compareTo(heightOf(available) * 3.0f) < 0) {
                dpSize(widthOf(available), widthOf(available) / 3.0f)
            } else {
                dpSize(heightOf(available) * 3.0f, heightOf(available))
            }
            sizeRef.element = fitted
            glanceBox(
                Utils.sizeToModifier(fitted),
                Alignment.Center,
                BoxLambda(13, sizeRef, state),
                impl,
                384,
                0,
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // Registers BoxLambda kind 14 with spec, state and the caller's changed bits as this
            // function's restart lambda.
            scope.updateScope(BoxLambda(spec, state, changed, 14))
        }
    }

    fun drawPaletteBackdrop(data: ClockData, composer: m_2, changed: Int) {
        val impl = composer as q_2
        impl.startRestartGroup(-1367993986)
        // Only the force bit of changed is checked. data is not compared, so a change in data
        // alone does not force the body to run.
        val skip = changed and 1
        if (impl.shouldExecute(skip != 0, skip)) {
            val context = impl.consume(LocalContext) as Context
            val theme = (@Composable { PlayerWidgetHelper.resolvePlayerState() } as (m_2, Int) -> WidgetMedia?)(impl, 0)
            val artwork = if (theme != null) theme.audio else WidgetDefaults.createDefaultMedia()
            // First available swatch of the artwork, in order of preference
            val palette = Palette.Builder(artwork.albumBitmap).generate()
            // Each lookup is tried in turn. If none yields a swatch, the color falls back to
            // Color.White.toArgb().
            val swatch = palette.getSwatchForTarget(Target.VIBRANT)
                ?: palette.dominantSwatch
                ?: palette.getSwatchForTarget(Target.LIGHT_MUTED)
                ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
                ?: palette.getSwatchForTarget(Target.MUTED)
                ?: palette.getSwatchForTarget(Target.DARK_MUTED)
                ?: palette.getSwatchForTarget(Target.DARK_VIBRANT)
            val color = if (swatch != null) swatch.rgb else Color.White.toArgb()
            val sizeRef = C_2()
            val available = packedSize(impl.consume(LocalSize))
            sizeRef.element = available
            // Fit a 2.2:1 box into the available size
            val fitted = if (widthOf(available).compareTo(heightOf(available) * 2.2f) < 0) {
                dpSize(widthOf(available), widthOf(available) / 2.2f)
            } else {
                dpSize(heightOf(available) * 2.2f, heightOf(available))
            }
            sizeRef.element = fitted
            glanceBox(
                Utils.sizeToModifier(fitted),
                Alignment.CenterStart,
                BackdropLambda(sizeRef, color, 1),
                impl,
                384,
                0,
            )
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            // The restart lambda keeps data and the caller's changed bits, so a recomposition
            // reruns this function with the same inputs.
            scope.updateScope(RestartLambda(data, changed, 3))
        }
    }
}
