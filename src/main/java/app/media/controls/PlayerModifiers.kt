package app.media.controls

import androidx.glance.GlanceModifier

/**
 * Modifiers of the player widgets (app/ui/compose2 WidgetScreens.Title; declared nowhere). What toPositionRange adds
 * to the modifier is not known (its one caller, Title, is called by nothing): it gives the modifier as it is.
 */
object PlayerModifiers {
    fun toPositionRange(modifier: GlanceModifier): GlanceModifier = modifier
}
