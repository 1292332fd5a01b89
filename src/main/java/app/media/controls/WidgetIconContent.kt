/*
 * Draws either the previous or the next icon, tinted with tintColor at the given size, with mode
 * choosing which.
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
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.size

@Composable
internal fun WidgetIconContent(
    mode: Int,
    size: DpSize,
    context: Context,
    style: MediaControlIcons,
    tintColor: Int,
) {
    // Mode 0 selects previous; any other value, not only 1, selects next.
    val icon = if (mode == 0) {
        ImageProvider(
            Icon.createWithResource(context, style.previous).apply { setTint(tintColor) })
    } else {
        ImageProvider(
            Icon.createWithResource(context, style.next).apply { setTint(tintColor) })
    }
    // Only the next icon also gets fillMaxHeight before its fixed size.
    val f = if (mode == 0) GlanceModifier.size(size.width, size.height) else GlanceModifier
        .fillMaxHeight()
        .size(size.width,
        size.height
    )

    Image(icon, null, f, ContentScale.Crop, null)
}
