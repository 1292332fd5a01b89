package app.ui.modifiers

import androidx.glance.GlanceModifier
import androidx.glance.layout.fillMaxWidth

/** The modifier of a text that takes the row's free width (declared nowhere, written from app/content TitleRow). */
fun expandedModifier(): GlanceModifier = GlanceModifier.fillMaxWidth()
