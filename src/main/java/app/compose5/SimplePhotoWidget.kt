package app.compose5

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import app.launcher.widget.LauncherWidget
import app.sizing.SizeLambda
import app.widget.photo.cleanPhotoFrameRenderer
import app.widget12.WidgetSize
import app.widget7.WidgetContentDefinition
import com.garrerex.R
import java.io.File
import photo.model.FileWithUri
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList

/**
 * The Simple Photo widget kind: the list's photo as the editor stored it, cropped to the list's
 * ratio (and masked to its shape), drawn from its file over the widget; an empty list shows the
 * photo placeholder, as the photo-frame widget's grid does. The widget cleanup deletes the files of
 * its directory that no photo names (StaleFileCleaner's work, beside it in this package). Its id is
 * one of this build (the recovered code names none).
 */
object SimplePhotoWidget : WidgetContentDefinition(
    "5f3c9a1e",
    SimplePhotoList::class,
    SimplePhotoList(),
    SizeLambda(11),
    2,
    WidgetSize.S2x2,
    emptyList(),
    SizeLambda(9),
    true,
    wrapper = { context, widget, data -> cleanPhotoFrameRenderer(context as Context, widget as LauncherWidget, data as SimplePhotoList) },
    previewRenderer = { _, data -> SimplePhotoContent(data as SimplePhotoList) },
) {
    /** The folder under filesDir/renderer/ that holds this kind's shape frames. */
    @JvmField
    val rendererDirName = "simple_photo"
}

/** The first photo of [list], or the placeholder when it holds none. */
@Composable
fun SimplePhotoContent(list: SimplePhotoList) {
    val size = LocalSize.current
    val density = LocalContext.current.resources.displayMetrics.density
    val file = list.data.firstOrNull()?.let { photoFor(it, (minOf(size.width, size.height).value * density).toInt()) }
    val bitmap = file?.let { runCatching { File(it.file).inputStream().use(BitmapFactory::decodeStream) }.getOrNull() }
    Image(
        provider = if (bitmap != null) ImageProvider(bitmap) else ImageProvider(R.drawable.ic_photo_placeholder),
        contentDescription = null,
        modifier = GlanceModifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The file of [item] for a widget whose smaller side is [minSide] pixels: the medium (512 px and up)
 * or small shaped copy below 1024 px, else the shaped photo, else the cropped one.
 */
fun photoFor(item: SimplePhotoItem, minSide: Int): FileWithUri? {
    val scaled = if (minSide < 1024) (if (minSide >= 512) item.maskedMedium else item.maskedSmall) else null
    return scaled ?: item.masked ?: item.cropped
}
