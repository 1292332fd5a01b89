package app.widget.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.audio.model.AudioItem
import app.media.widget.WidgetMedia
import app.util.sizeModifier

/*
 * The album-art player's drawing parts (app/albumart PlayerComposables and PlayerSectionRenderer), declared nowhere,
 * written from those callers in their plainest form.
 */

/** [this] scaled by [widthFactor] and [heightFactor]. */
fun DpSize.scaled(widthFactor: Float, heightFactor: Float): DpSize = DpSize(width * widthFactor, height * heightFactor)

/** [this] in pixels of [context]'s display. */
fun DpSize.toPixelSize(context: Context): IntSize = app.util.toPixelSize(this, context)

/** Draws [draw] on a bitmap of [size] and shows it at that size. */
@Composable
fun BitmapCanvas(size: DpSize, draw: (Canvas) -> Unit) {
    val pixels = size.toPixelSize(LocalContext.current)
    val bitmap = Bitmap.createBitmap(pixels.width.coerceAtLeast(1), pixels.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    Image(ImageProvider(bitmap), null, sizeModifier(size))
}

/**
 * The player frame of [audio]: its cover, centre-cropped to the canvas. Guess: [style] and [state] pick nothing more in
 * this plain form.
 */
@Suppress("UNUSED_PARAMETER")
fun playerFrameRenderer(context: Context, audio: AudioItem, style: Int, state: WidgetMedia?): (Canvas) -> Unit = { canvas ->
    val cover = audio.albumBitmap
    val scale = maxOf(canvas.width.toFloat() / cover.width, canvas.height.toFloat() / cover.height)
    val w = (canvas.width / scale).toInt().coerceIn(1, cover.width)
    val h = (canvas.height / scale).toInt().coerceIn(1, cover.height)
    val left = (cover.width - w) / 2
    val top = (cover.height - h) / 2
    canvas.drawBitmap(cover, Rect(left, top, left + w, top + h), Rect(0, 0, canvas.width, canvas.height), null)
}

/** [text] at [fontSize] in [color], at most [maxLines] lines, in [style]. Guess: the flag is not used. */
@Composable
fun StyledText(
    modifier: GlanceModifier,
    @Suppress("UNUSED_PARAMETER") flag: Boolean,
    text: String,
    fontSize: TextUnit,
    color: Color,
    maxLines: Int,
    style: TextStyle,
) {
    Text(text, modifier, style.copy(color = ColorProvider(color), fontSize = fontSize), maxLines)
}
