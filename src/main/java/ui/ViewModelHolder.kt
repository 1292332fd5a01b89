package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.width

/**
 * The statics the usage widget's ProgressBarLambda calls here (declared nowhere; only this member):
 * a horizontal progress bar in Glance.
 */
object ViewModelHolder {
    /**
     * A bar of the packed DpSize [size]: its track in [trackColor], its first [fraction] (0..1,
     * clamped) in [fillColor]; colours packed as Compose packs them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawProgressBar(size: Long, fillColor: Long, trackColor: Long, fraction: Float, composer: Composer, changed: Int, defaults: Int) =
        (@Composable {
            val width = Float.fromBits((size shr 32).toInt()).coerceAtLeast(0f)
            val height = Float.fromBits(size.toInt())
            Box(GlanceModifier.size(width.dp, height.dp).background(Color(trackColor.toULong()))) {
                val filled = fraction.coerceIn(0f, 1f)
                Box(GlanceModifier.width((width * filled).dp).height(height.dp).background(Color(fillColor.toULong()))) {}
            }
        } as (Composer, Int) -> Unit)(composer, 0)
}
