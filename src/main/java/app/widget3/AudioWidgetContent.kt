/*
 * Draws an audio widget in Glance by laying out ordinary Android Views offscreen and turning them
 * into bitmaps. An integer scale is taken from the widget height. That scale sizes the palette
 * background split and the controls layout, which is measured at the widget size divided by the
 * scale, drawn, and upscaled again. When the title is wider than its box, the title is hidden and
 * a marquee view is drawn, stretched to the widget height, and cut into up to ten widget-wide
 * tiles inside RemoteViews. MarqueeState carries the last layout, text and palette from one call
 * to the next. PreviewDragHandler copies a gesture state with new drag offsets before handing it
 * to updatePreviewGesture.
 */
package app.widget3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.media.AudioManager
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.core.view.drawToBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import com.garrerex.player.PlayerImage
import common.WidgetLocals
import config.widgetOptions
import gesture.GestureState
import helpers.resolveDp
import layout.TopBottomBox
import logging.Logger
import app.media.widget.WidgetMedia
import p0.Y_2
import p0.d1_2
import preview.updatePreviewGesture
import style.WidgetFonts
import style.widgetShape
import app.theme.ScreenPalette
import util.Helpers
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Audio widget body: a palette split background, the rendered controls bitmap,
 * a tiled marquee when the title is too wide, and an overlay that darkens the
 * widget unless media is playing or the widget is set to "only_screen".
 */
@Composable
fun WidgetContent(
    size: DpSize,
    context: Context,
    palette: ScreenPalette,
    audioText: String,
    media: WidgetMedia?,
    marqueeState: MarqueeState,
) {
    val screenHPixel = size.height.resolveDp(context)
    val screenWPixel = size.width.resolveDp(context)

    // Worked example for a height of 336 px: 336/56 gives scale 6, which is above 5, so the
    // divisor becomes 57 and 336/57 gives 5, which ends the loop. Because the division is integer,
    // any height under 56 px gives a scale of 0.
    var columnCount = 56
    var scale = screenHPixel / columnCount
    // Raise the divisor (up to 60) while the scale stays above 5.
    while (scale > 5 && columnCount < 60) {
        columnCount++
        scale = screenHPixel / columnCount
    }
    val log = Logger.forest
    if (Logger.trees.isNotEmpty()) {
        log.d("screenHPixel: $screenHPixel, screenWPixel: $screenWPixel, scale: $scale")
    }
    // Example: a scale of 5 on a 336 px height gives 100/336, about 0.30. Tall widgets with a
    // larger scale are capped at 0.32.
    val previewFraction = min((scale * 20).toDouble() / size.height.resolveDp(context), 0.32)
    // The remember keys make PaletteSplitContent rebuild only when the fraction or the palette
    // changes.
    val content = remember(previewFraction, palette) { PaletteSplitContent(previewFraction, palette) }
    TopBottomBox(size = size, content = content)

    // A scale of 0 skips the controls, the marquee and the overlay, leaving only the palette
    // background drawn.
    if (scale != 0) {
        // The views are laid out in these reduced units and later upscaled by scale, so 16 px text
        // ends up about 16 times scale pixels on the widget. boxW is the scaled width less 6, the
        // room the title must fit into.
        val scaledScreenWPixel = screenWPixel / scale
        val scaledScreenHPixel = screenHPixel / scale
        val boxW = scaledScreenWPixel - 6

        val marqueeView = LayoutInflater.from(context).inflate(2131562080, null)
        val marqueeText = marqueeView.findViewById<TextView>(2131362469)
        val typeface = WidgetFonts.typeface
        marqueeText.typeface = typeface.value
        marqueeText.setTextColor(palette.textColor)
        marqueeText.text = audioText
        marqueeText.setBackgroundColor(0)

        val paint = Paint()
        paint.textSize = 16.0f
        paint.typeface = typeface.value
        val measureText = paint.measureText(audioText)
        val maxTextWidth = boxW.toFloat()
        val fits = measureText <= maxTextWidth

        val controls = LayoutInflater.from(context).inflate(2131562078, null)
        val titleText = controls.findViewById<TextView>(2131362469)
        titleText.typeface = typeface.value
        titleText.text = audioText
        val textColor = palette.textColor
        titleText.setTextColor(textColor)
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.0f)
        if (!fits) {
            titleText.visibility = View.GONE
        }

        val volumeText = controls.findViewById<TextView>(2131362535)
        volumeText.typeface = typeface.value
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Integer percentage of the music stream volume. Example: volume 7 of a maximum of 15
        // gives 700/15, which is 46.
        volumeText.text = (manager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100
                / manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)).toString()
        volumeText.setTextColor(textColor)

        // One of two drawables is chosen by b_2.r applied to the playback state. A null media
        // always gets the second drawable.
        controls.findViewById<ImageView>(2131362335).setImageResource(
            if (media != null && android.support.v4.media.session.b_2.r(media.playbackState)) 2131235086 else 2131235085
        )
        val iconTinted = arrayOf(2131362182, 2131362183, 2131362184, 2131362180)
        for (i in 0 until 4) {
            controls.findViewById<ImageView>(iconTinted[i]).setColorFilter(palette.iconColor)
        }
        // The first id is the image view set just above, so it is tinted with the text colour
        // rather than the icon colour.
        val textTinted = arrayOf(2131362335, 2131362534, 2131362537)
        for (i in 0 until 3) {
            controls.findViewById<ImageView>(textTinted[i]).setColorFilter(textColor)
        }
        Helpers.measureAndLayout(controls, scaledScreenWPixel, scaledScreenHPixel)
        // Below Android 12 (API 31), the two views at these ids, one of them the volume text, are
        // hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val hidden = arrayOf(2131362534, 2131362535)
            for (i in 0 until 2) {
                controls.findViewById<View>(hidden[i]).visibility = View.GONE
            }
        }

        val config = Bitmap.Config.ARGB_8888
        val bitmap = controls.drawToBitmap(config)
        // Upscaling by scale brings the bitmap back near the widget's pixel size. For example, a
        // 60 px wide layout at scale 5 becomes about 300 px.
        val scaledBitmap = PlayerImage.upscale(bitmap, scale)
        val icon = Icon.createWithBitmap(scaledBitmap)
        Image(provider = ImageProvider(icon), contentDescription = null, modifier = GlanceModifier.fillMaxSize())

        if (measureText > maxTextWidth) {
            // Switch between the two marquee layouts when the text or palette changed,
            // so the scrolling starts again.
            var layoutId = marqueeState.layoutId
            // Switching between the two layouts on a change restarts the scroll, and the choice
            // alternates. A previous 2131562082 becomes 2131562083, and any other previous value
            // becomes 2131562082.
            if (audioText != marqueeState.text || palette != marqueeState.palette) {
                val previous = marqueeState.layoutId
                layoutId = 2131562082
                if (previous == 2131562082) {
                    layoutId = 2131562083
                }
            }
            marqueeState.layoutId = layoutId
            marqueeState.text = audioText
            marqueeState.palette = palette

            // Measuring with UNSPECIFIED specs lets the marquee text take its full natural width
            // instead of being clipped to the widget.
            marqueeView.measure(
                View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(1073741823, View.MeasureSpec.UNSPECIFIED)
            )
            marqueeView.layout(0, 0, marqueeView.measuredWidth, marqueeView.measuredHeight)
            val marqueeBitmap = PlayerImage.upscale(marqueeView.drawToBitmap(config), scale)
            val heightPx = (context.resources.displayMetrics.density * size.height.value).roundToInt()
            val widthPx = (context.resources.displayMetrics.density * size.width.value).roundToInt()
            // The marquee is scaled so that its height matches the widget's pixel height, with its
            // aspect ratio kept. Example: 336 px over a 330 px controls bitmap gives about 1.018.
            val ratio = heightPx.toFloat() / scaledBitmap.height
            val stretched = Bitmap.createScaledBitmap(
                marqueeBitmap,
                (marqueeBitmap.width * ratio).toInt(),
                (marqueeBitmap.height * ratio).toInt(),
                false
            )
            val tilePaint = Paint()
            val fullTiles = stretched.width / scaledBitmap.width
            // Ceiling division. Example: a stretched width of 1000 over a controls width of 300
            // gives 3 full tiles and a remainder of 100, so 4 tiles.
            val tileCount = if (stretched.width % scaledBitmap.width != 0) fullTiles + 1 else fullTiles

            val layouts = listOf(
                2131562084, 2131562085, 2131562086, 2131562087, 2131562088,
                2131562089, 2131562090, 2131562091, 2131562092, 2131562093
            )
            val imageIds = listOf(
                2131362190, 2131362191, 2131362192, 2131362193, 2131362194,
                2131362195, 2131362196, 2131362197, 2131362198, 2131362199
            )
            // At most ten tiles are shown. layouts[shownTiles - 1] picks the layout with exactly
            // that many image views, and imageIds[i] addresses each one in order.
            val shownTiles = Integer.min(10, tileCount)
            val views = RemoteViews(context.packageName, layouts[shownTiles - 1])
            // Cut the stretched marquee into widget-wide tiles, one per image view.
            for (i in 0 until shownTiles) {
                // Tile i copies the slice from i*widthPx to (i+1)*widthPx of the stretched marquee
                // onto a fresh bitmap of the widget's width.
                val tile = Bitmap.createBitmap(widthPx, stretched.height, Bitmap.Config.ARGB_8888)
                Canvas(tile).drawBitmap(
                    stretched,
                    Rect(i * widthPx, 0, (i + 1) * widthPx, stretched.height),
                    Rect(0, 0, widthPx, stretched.height),
                    tilePaint
                )
                views.setImageViewBitmap(imageIds[i], tile)
            }
            AndroidRemoteViews(remoteViews = views)
        }

        val widgetId = WidgetLocals.LocalWidgetId.current
        // A widget with no only_screen option counts as false.
        val onlyScreen = (widgetOptions(widgetId)["only_screen"] ?: false) as Boolean
        // The overlay is fully transparent while b_2.r holds for the playback state or only_screen
        // is set. Otherwise it is black at alpha 0xA0, which darkens everything drawn before it.
        Box(
            modifier = GlanceModifier.fillMaxSize().background(
                if (media != null && android.support.v4.media.session.b_2.r(media.playbackState) || onlyScreen)
                    Color(0)
                else
                    Color(0xA0000000)
            ).widgetShape()
        ) {}
    }
}

/** Moves the preview's gesture state to the dragged position and passes it on. */
class PreviewDragHandler(
    val state: Y_2,
    val size: Long,
    val onChange: (Any?) -> Any?,
    val startState: d1_2,
    val endState: d1_2,
    val otherState: Y_2,
) : (Float, Float) -> Unit {

    /**
     * The current state is cast to GestureState and copied with the drag position and dragging on
     * and animation off. The copy goes to updatePreviewGesture together with all of the handler's
     * stored values.
     */
    override fun invoke(x: Float, y: Float) {
        val updated = (state.value as GestureState).copy(
            offsetX = x,
            offsetY = y,
            isAnimating = false,
            isDragging = true
        )
        updatePreviewGesture(size, onChange, startState, endState, state, otherState, updated)
    }
}
