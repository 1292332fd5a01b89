/*
 * Draws a Glance row of the config's photos with the given width split evenly among them. Each
 * photo is fetched at a pixel size that fits its slot, decoded from its file and cropped to fill
 * that slot.
 */
package app.widget.collage

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.width
import app.compose5.photoFor
import app.util.toPixelSize
import app.widget.photo.PhotoWidgetDefinition
import photo.model.SimplePhotoList
import java.io.File

/** Two or more photos of [config] side by side in [size], each cropped to its share of the width. */
@Composable
fun PhotoCollage(context: Context, config: SimplePhotoList, definition: PhotoWidgetDefinition, size: DpSize) {
    // Each photo gets an equal share, e.g. 300dp over three photos gives 100dp each.
    val width = size.width / config.data.size
    // The shorter side of this pixel size is the size photoFor is asked for.
    val pixels = toPixelSize(DpSize(width, size.height), context)
    Row {
        config.data.forEach { item ->
            val bitmap = photoFor(item, minOf(pixels.width, pixels.height))?.let { File(it.file).inputStream().use(BitmapFactory::decodeStream) }
            // A photo with no file, or one that does not decode, is skipped. The others keep their
            // share, so its width is left blank.
            if (bitmap != null) {
                Image(ImageProvider(bitmap), null, GlanceModifier.width(width).fillMaxHeight(), contentScale = ContentScale.Crop)
            }
        }
    }
}
