package app.editor3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.util.Locale

/** The photo of a Photo Clock: its [uri] (none: the background alone) and the [scale] it was picked at. */
@Parcelize
@Serializable
data class PhotoSource(val uri: String? = null, val scale: Double = 1.0) : Parcelable

/**
 * A Photo Clock's data, the fields its editor reads (StateProvider): the [photo], a [title] over the
 * time and a [subtitle] under it (the date when empty), the [background] (ARGB) and a [frame] of
 * that colour around the photo, in dp. Parcelable, so its editor keeps it over a recreation.
 */
@Parcelize
@Serializable
data class PhotoClockData(
    val photo: PhotoSource = PhotoSource(),
    val title: String = "",
    val background: Int = 0xFF37474F.toInt(),
    val frame: Int = 0,
    val subtitle: String = "",
) : WidgetData, Parcelable

/**
 * The Photo Clock widget kind, which the app registers with the renderer registry: the stored
 * photo (or the background alone) with the time, the title and the subtitle or date over it in
 * white; its renderer id "9f3c2a71" is a guess (the recovered code names none).
 */
object PhotoClockSpec : WidgetContentDefinition(
    "9f3c2a71",
    PhotoClockData::class,
    PhotoClockData(),
    labelProvider = { 1 },
    previewRenderer = { _, data -> PhotoClockContent.PhotoClock(data as PhotoClockData) },
)

/** What the Photo Clock draws. */
object PhotoClockContent {
    @Composable
    fun PhotoClock(data: PhotoClockData) {
        val context = LocalContext.current
        val photo = data.photo.uri?.let { loadPhoto(context, it) }
        Box(GlanceModifier.fillMaxSize().background(ColorProvider(Color(data.background))).padding(data.frame.dp)) {
            if (photo != null) {
                Image(ImageProvider(photo), null, GlanceModifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            Column(GlanceModifier.fillMaxSize().padding(12.dp), verticalAlignment = Alignment.Bottom) {
                val white = ColorProvider(Color.White)
                if (data.title.isNotEmpty()) Text(data.title, style = TextStyle(color = white, fontSize = 14.sp))
                ClockTexts.time(40f, android.graphics.Color.WHITE)
                val under = data.subtitle.ifEmpty {
                    DateFormat.format(DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEMMMd"), System.currentTimeMillis()).toString()
                }
                Text(under, style = TextStyle(color = white, fontSize = 14.sp))
            }
        }
    }

    /** The photo at [uri], at most 1024 px on its longer side; null when it cannot be read. */
    private fun loadPhoto(context: Context, uri: String): Bitmap? = runCatching {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1024) sample *= 2
        context.contentResolver.openInputStream(Uri.parse(uri))?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
    }.getOrNull()
}
