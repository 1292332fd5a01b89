/*
 * Builds a platform Icon from a resource, tints it, and shows it as a Glance Image at a fixed
 * size.
 */
package app.media.controls

import android.content.Context
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size

/** The play/pause button's icon [iconRes] in [tintColor], at [size]. */
@Composable
internal fun ToggleIconContent(iconRes: Int, tintColor: Int, size: DpSize, context: Context) {
    // The tint is set on the Icon itself, so the Image below is given no colour filter.
    val icon = ImageProvider(Icon.createWithResource(context, iconRes).apply { setTint(tintColor) })
    // Crop keeps the aspect ratio and fills the whole width-by-height box, cutting off whatever
    // overflows.
    Image(icon, null, GlanceModifier.size(size.width, size.height), ContentScale.Crop, null)
}
