/*
 * Lays out three media buttons in a row (previous, play/pause toggle and next). Each sits in a
 * square RoundedBox of buttonSize, and PlayerIconButton draws it and binds it to the action name
 * paired with it here. Fixed gaps of the given spacing separate the buttons.
 */
package app.media.controls

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.size
import androidx.glance.layout.width
import ui.RoundedBox

@Composable
internal fun RowScope.ControlButtonsRow(
    style: MediaControlIcons,
    toggleIconRes: Int,
    buttonSize: Dp,
    spacing: Dp,
    context: Context,
    tintColor: Int,
    appWidgetId: Int,
) {
    // Each pair's string is handed to PlayerIconButton as actionName for the click intent. The Int
    // is the icon resource, and the toggle's resource is chosen by the caller.
    listOf(
        "previous" to style.previous,
        "toggle" to toggleIconRes,
        "next" to style.next
    ).forEachIndexed { index, entry ->
        RoundedBox(
            GlanceModifier.size(buttonSize, buttonSize),
            Color.Transparent,
            0.5F,
            null,
            null,
        ) {
            PlayerIconButton(
                iconSize = buttonSize,
                context = context,
                iconRes = entry.second,
                tintColor = tintColor,
                appWidgetId = appWidgetId,
                actionName = entry.first
            )
        }

        // Only the first two buttons get a trailing spacer, so three buttons share two gaps. With
        // buttonSize 80dp and spacing 30dp the row takes 80+30+80+30+80 = 300dp.
        if (index < 2) {
            Spacer(GlanceModifier.width(spacing))
        }
    }
}
