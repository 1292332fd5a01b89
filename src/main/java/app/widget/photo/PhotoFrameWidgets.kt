/*
 * Builds the Glance content for photo frame widgets. PhotoFrame fits the available size to the
 * config's aspect ratio, then emits the slot layer and the frame-image layer from
 * PhotoFrameLambda, followed by a WidgetOverlay. The slot layer calls back into PhotoGrid, which
 * shows a placeholder, a single photo or a collage depending on how many items config.data holds.
 */
package app.widget.photo

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.Image
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.appwidget.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import app.compose5.resourceUri
import app.util.sizeModifier
import app.util.toPixelSize
import app.widget.collage.PhotoCollage
import app.widget.overlay.WidgetOverlay
import app.widget.style.LocalWidgetStyle
import app.widget.theme.currentWidgetColors
import app.widget7.fitToAspectRatio
import photo.model.SimplePhotoList

object PhotoFrameWidgets {
    /**
     * Used as the previewLayout of PhotoWidgetDefinition.defaultDefinition.
     */
    val placeholderContent: @Composable (PhotoWidgetDefinition, SimplePhotoList) -> Unit =
        { definition, config -> PhotoFrame(definition, config) }

    @Composable
    fun PhotoFrame(
        definition: PhotoWidgetDefinition,
        config: SimplePhotoList
    ) {
        var size = LocalSize.current
        LocalWidgetStyle.current
        val context = LocalContext.current
        // The ratio comes from defaultDefinition.aspectRatio. Both layers below receive this same
        // fitted size, so the slot offsets computed in mode 0 line up with the frame image drawn
        // in mode 1.
        size = fitToAspectRatio(
            PhotoWidgetDefinition.defaultDefinition.aspectRatio(config).toFloat(),
            size
        )
        // TopStart alignment pairs with the start and top padding that mode 0 computes from the
        // slot rectangle.
        Box(modifier = sizeModifier(size), contentAlignment = Alignment.TopStart) {
            PhotoFrameLambda(0, config, size, context)()
        }
        // Center alignment centres the Fit-scaled frame image within the fitted size.
        Box(modifier = sizeModifier(size), contentAlignment = Alignment.Center) {
            PhotoFrameLambda(1, config, size, context)()
        }
        WidgetOverlay(null, size, currentWidgetColors(), false)
    }

    @Composable
    fun PhotoGrid(
        definition: PhotoWidgetDefinition,
        config: SimplePhotoList,
        size: DpSize
    ) {
        val context = LocalContext.current

        // An empty list shows a drawable resource cropped to the size, and neither branch below
        // runs because the size is 0.
        if (config.data.isEmpty()) {
            val uri = resourceUri(context, 2131235125)
            Image(
                provider = ImageProvider(uri),
                contentDescription = null,
                modifier = sizeModifier(size),
                contentScale = ContentScale.Crop
            )
        }

        val items = config.data
        if (items.size == 1) {
            val image = items.firstOrNull()?.let { item ->
                val pixelSize = toPixelSize(size, context)
                // For example, a widget whose smaller side is 700 pixels uses maskedMedium,
                // falling back to cropped if maskedMedium is null. At 1024 or more, cropped is
                // always used.
                val minSide = minOf(pixelSize.width, pixelSize.height)
                // Smaller widgets prefer the medium or small variant when one exists
                if (minSide < 1024) {
                    (if (minSide >= 512) item.maskedMedium else item.maskedSmall) ?: item.cropped
                } else {
                    item.cropped
                }
            }

            // If no image or uri is available, a single-item list draws nothing.
            val imageUri = image?.uri
            if (imageUri != null) {
                Image(
                    provider = ImageProvider(Uri.parse(imageUri)),
                    contentDescription = null,
                    modifier = sizeModifier(size),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Two or more items are laid out by PhotoCollage within the given size.
        if (items.size > 1) {
            Box(modifier = sizeModifier(size)) {
                PhotoCollage(context, config, definition, size)
            }
        }
    }
}
