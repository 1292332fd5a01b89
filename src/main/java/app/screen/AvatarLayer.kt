package app.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import app.audio.model.AudioItem

/**
 * The avatar box's second slot: the track's art as AvatarUtils' round avatar (cropToCircleSize),
 * as large as the slot's shorter side. Variant 0 (avatar) and 1 (compact) draw the same (a guess).
 */
class AvatarLayer(val context: Context, val audioItem: AudioItem, val variant: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(size: Any?, composer: Composer, changed: Int) {
        val slot = size as DpSize
        val side = minOf(slot.width, slot.height)
        val avatar = AvatarUtils.cropToCircleSize(audioItem.albumBitmap)
        (@Composable {
            Image(ImageProvider(avatar), null, GlanceModifier.size(side), ContentScale.Fit)
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
