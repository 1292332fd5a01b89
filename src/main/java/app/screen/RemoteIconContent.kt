/*
 * Draws a player icon into a Glance widget from one AudioItem: a frame image, the item's album
 * bitmap cropped by AvatarUtils, and a RemoteViews layout whose image view gets that same bitmap
 * only while the item is playing. Kind 0 first adds a black-tinted base icon at the full minSide
 * size, and any other kind starts with the frame. Both paths size the frame at 85% of minSide and
 * the logo at 70% of the frame, so a 100 dp minSide gives an 85 dp frame and a 59.5 dp logo.
 */
package app.screen

import android.content.Context
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import app.audio.model.AudioItem
import app.editor2.WidgetUtils
import com.garrerex.R
import app.util.minSide

/**
 * Holds everything one draw needs; invoke only reads these fields and keeps no state between
 * calls.
 */
class RemoteIconContent(
    val kind: Int,
    val size: DpSize,
    val context: Context,
    val data: AudioItem
) {

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            Image(
                provider = ImageProvider(
                    Icon.createWithResource(context, R.drawable.player_icon_base).also { it.setTint(Color(0xFF000000).toArgb()) }
                ),
                contentDescription = null,
                modifier = WidgetUtils.clickToOpenPlayer(modifier = GlanceModifier.size(size.minSide())),
                contentScale = ContentScale.Fit
            )
            val containerSize2 = size.minSide() * 0.85f
            Image(
                provider = ImageProvider(Icon.createWithResource(context, R.drawable.player_icon_frame)),
                contentDescription = null,
                modifier = WidgetUtils.clickToOpenPlayer(modifier = GlanceModifier.size(containerSize2)),
                contentScale = ContentScale.Fit
            )

            // The cropped bitmap is made once per branch and reused for both the plain Image and
            // the RemoteViews image view, so both show the same picture.
            val customCornersBitmap = AvatarUtils.cropToCircleSize(data.albumBitmap)
            val logoSize = containerSize2 * 0.7f

            val viewFlipper = RemoteViews(context.packageName, R.layout.player_icon_logo).apply {
                // While paused, the RemoteViews image view is cleared with null, which leaves only
                // the separate Image to show the album art; while playing, both carry it.
                if (data.isPlaying) {
                    setImageViewBitmap(R.id.player_icon_logo_image, customCornersBitmap);
                } else {
                    setImageViewBitmap(R.id.player_icon_logo_image, null);
                }
            }
            // Unlike the base icon, the frame and the RemoteViews, this Image gets no
            // clickToOpenPlayer modifier.
            Image(
                provider = ImageProvider(customCornersBitmap),
                contentDescription = null,
                modifier = GlanceModifier.size(logoSize)
            )
            AndroidRemoteViews(
                viewFlipper,
                modifier = WidgetUtils.clickToOpenPlayer(modifier = GlanceModifier.size(logoSize))
            )

        } else {

            val containerSize = size.minSide() * 0.85f
            // Here the click modifier is built once and used by the frame Image, whereas kind 0
            // builds it separately for each view.
            val containerModifier = WidgetUtils.clickToOpenPlayer(
                modifier = GlanceModifier.size(containerSize)
            )

            Image(
                provider = ImageProvider(Icon.createWithResource(context, R.drawable.player_icon_frame)),
                contentDescription = null,
                modifier = containerModifier,
                contentScale = ContentScale.Fit
            )

            val customCornersBitmap = AvatarUtils.cropToCircleSize(data.albumBitmap)
            val logoSize = containerSize * 0.7f

            val viewFlipper = RemoteViews(context.packageName, R.layout.player_icon_logo).apply {
                if (data.isPlaying) {
                    setImageViewBitmap(R.id.player_icon_logo_image, customCornersBitmap);
                } else {
                    setImageViewBitmap(R.id.player_icon_logo_image, null);
                }
            }

            Image(
                provider = ImageProvider(customCornersBitmap),
                contentDescription = null,
                modifier = GlanceModifier.size(logoSize)
            )
            AndroidRemoteViews(
                viewFlipper,
                modifier = WidgetUtils.clickToOpenPlayer(modifier = GlanceModifier.size(logoSize))
            )
        }
    }
}
