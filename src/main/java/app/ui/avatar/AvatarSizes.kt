package app.ui.avatar

import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/** The modifier sized to [size] (AvatarUtils' boxes size themselves by a DpSize). */
internal fun GlanceModifier.size(size: DpSize): GlanceModifier = size(size.width, size.height)
