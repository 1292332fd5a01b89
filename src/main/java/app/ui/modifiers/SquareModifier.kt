package app.ui.modifiers

import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.size

/** A square of [side] (declared nowhere, written from app/content IconRow, which sizes its icon and gap by it). */
fun squareModifier(side: Dp): GlanceModifier = GlanceModifier.size(side)
