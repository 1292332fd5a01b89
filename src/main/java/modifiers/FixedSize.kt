package modifiers

import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/** A Glance modifier that sizes its element to [size] (frame/ui RoundedImageRow's call, declared nowhere). */
fun fixedSize(size: DpSize): GlanceModifier = GlanceModifier.size(size.width, size.height)
