/*
 * Builds pieces of the player widget: cached artwork, progress bars, a rounded-square crop and a
 * click that opens the player. Artwork is stored as a file named inside the widget's image folder.
 * On the home launcher a missing file is loaded in the background; elsewhere it is loaded and
 * saved before the image is built. Both progress bars add the time elapsed since the item's last
 * update to its stored position.
 */
package app.editor2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.createBitmap
import androidx.core.graphics.toRectF
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.AndroidRemoteViews
import app.core3.AppScope
import app.core3.BitmapLruCache
import app.core3.WidgetCapturer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.ui.layout.ContentBox
import app.ui.leftright.LeftRightBox
import app.provider.uriForFile
import com.garrerex.R
import app.ui5.LauncherType
import app.ui5.LocalLauncherType
import app.widget.support.clickableCallback
import androidx.glance.layout.Alignment
import launch.createActionData
import locals.LocalAppWidgetId
import locals.LocalWidgetUid
import app.audio.model.AudioItem
import com.garrerex.player.actions.PlayerWidgeetCallBack
import java.io.File

@JvmField
val SIZES = arrayOf(1200, 1000, 950, 900, 850, 800, 700, 600, 500, 400, 200, 100, 50)

/**
 * bitmapProvider is called only when no cached file exists. Outside the launcher its result is
 * cast, so it must be a Bitmap or null.
 */
@Composable
fun ArtworkImage(modifier: GlanceModifier, name: String, bitmapProvider: () -> Any?) {

    val context = LocalContext.current

    val widgetId = LocalAppWidgetId.current
    val widgetKey = LocalWidgetUid.current
    // The path keys the cache, so each name within one widget gets its own file.
    val path = "${
        WidgetCapturer.getWidgetFile(context, widgetKey, "image").absolutePath
    }/$name"

    val cached: File? = BitmapLruCache.getImageFile(path)

    if (cached == null) {
        // On the home screen the artwork loads in the background, so this render shows no image and a
        // later render picks up the saved file.
        if (LocalLauncherType.current == LauncherType.LAUNCHER) {
            AppScope.SHARED_INSTANCE.launch {
                ArtworkLoad(bitmapProvider, widgetId, path)
            }
        } else {

            val bitmap = bitmapProvider.invoke() as Bitmap?

            if (bitmap != null) {
                // runBlocking holds the render until the save finishes, so the lookup below can
                // find the new file in this same pass.
                runBlocking {
                    BitmapLruCache.saveBitmap(bitmap, path)
                }
            }
        }
    }

    // Looked up again to pick up a file just saved. On the launcher path it may still be missing,
    // and then no image URI is set.
    val file: File? = BitmapLruCache.getImageFile(path)

    AndroidRemoteViews(
        RemoteViews(
            context.packageName,
            R.layout.widget_image
        ).apply {
            if (file != null) {

                setImageViewUri(
                    R.id.image_item,
                    uriForFile(
                        context,
                        file
                    )
                )
            }
        }, modifier
    )
}

@Composable
fun ProgressBar(
    size: DpSize,
    activeAudio: AudioItem,
    background: Color,
    fillColor: Color = background.copy(alpha = 0.2f),
) {

    val context = LocalContext.current

    var elapsedClock = 0L
    val updatedAt = activeAudio.updatedAt
    // Position was recorded at updatedAt, so elapsed time is added only while playing and only
    // when an update time is known.
    if (updatedAt > 0L && activeAudio.isPlaying) {
        elapsedClock = SystemClock.elapsedRealtime() - updatedAt
    }

    // For example, position 30000, elapsed 5000 and duration 70000 give 35000 / 70000 = 0.5. A
    // zero duration with a nonzero numerator gives infinity, which the next line clamps to 1.0.
    var progress = (activeAudio.position.toDouble() + elapsedClock) / activeAudio.duration
    progress = progress.coerceIn(0.0, 1.0)

    // The outer box paints fillColor over the whole size, and the left-right box then divides that
    // same width by progress.
    ContentBox(size, fillColor, 1f) {
        LeftRightBox(size) {
            LeftRightBoxContent(progress, background, activeAudio, elapsedClock, context)
        }
    }
}

/**
 * Uses the same progress calculation as ProgressBar, but sets it in a centred box of
 * containerColor. It draws through ProgressContent, which adds the inner track.
 */
@Composable
private fun TimeBar(
    size: DpSize,
    activeAudio: AudioItem,
    background: Color,
    fillColor: Color,
    containerColor: Color
) {

    val context = LocalContext.current

    var elapsedClock = 0L
    val updatedAt = activeAudio.updatedAt
    if (updatedAt > 0L && activeAudio.isPlaying) {
        elapsedClock = SystemClock.elapsedRealtime() - updatedAt
    }

    var progress = (elapsedClock +
            activeAudio.position.toDouble()) /
            activeAudio.duration
    progress = progress.coerceIn(0.0, 1.0)

    ContentBox(size, containerColor, 1f, contentAlignment = Alignment.Center) {
        ProgressContent(size, fillColor, progress, background, activeAudio, elapsedClock, context)
    }
}

/**
 * Crops the centre square of bitmap, sized by its shorter side, and rounds its corners by radius
 * pixels. It returns a new bitmap and leaves the input as it was.
 */
fun roundBitmap(bitmap: Bitmap, radius: Float): Bitmap {

    val size = minOf(bitmap.width, bitmap.height)

    val newBitmap = createBitmap(size, size)
    val canvas = Canvas(newBitmap)
    val p = Paint()
    val src = Rect(0, 0, size, size)
    val f = src.toRectF()
    p.isAntiAlias = true
    // Starts fully transparent, so corners outside the rounded rect stay transparent after the
    // masked draw.
    canvas.drawARGB(0, 0, 0, 0)
    // The rounded rect is only a mask. Its colour never shows, because SRC_IN keeps the source's
    // colour wherever the mask is opaque.
    canvas.drawRoundRect(f, radius, radius, p.apply { color = 0xFF424242.toInt() })

    p.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // Shifts the wider axis so the centre lands in the square. For example, 400x300 gives size 300
    // and left -50, so columns 50 to 349 are kept.
    val left =
        if (bitmap.width > bitmap.height) {
            -(bitmap.width - bitmap.height) / 2f
        } else
            0f

    val top =
        if (bitmap.width > bitmap.height)
            0f
        else
            -(bitmap.height - bitmap.width) / 2f

    canvas.drawBitmap(bitmap, left, top, p)
    return newBitmap

}

/**
 * Sends the open-player action, with the current player's package, to PlayerWidgeetCallBack for
 * this widget. An empty string is sent when no package is known.
 */
@Composable
fun GlanceModifier.clickToOpenPlayer(): GlanceModifier {

    val context = LocalContext.current
    val widgetId = LocalAppWidgetId.current
    val packageName =
        PlayerWidgetHelper.currentPackage()
            ?: ""

    return clickableCallback(
        this,
        context,
        PlayerWidgeetCallBack::class.java,
        widgetId,
        createActionData(
            -1,
            "WIDGET_PLAYER_ACTION_OPEN_PLAYER",
            packageName
        )
    )
}
