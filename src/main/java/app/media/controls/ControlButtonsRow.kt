package app.media.controls

import L0.v_2
import L2.RowScope
import android.content.Context
import androidx.compose.runtime.Composable
import ui.RoundedBox

@Composable
internal fun RowScope.ControlButtonsRow(
    style: MediaControlIcons,
    toggleIconRes: Int,
    buttonSize: Float,
    spacing: Float,
    context: Context,
    tintColor: Int,
    appWidgetId: Int,
) {
    // Order sets the on-screen order; the first of each pair is the action name sent on click.
    listOf(
        "previous" to style.previous,
        "toggle" to toggleIconRes,
        "next" to style.next
    ).forEachIndexed { index, entry ->
        RoundedBox(
            a.a_2.b(buttonSize, buttonSize),
            v_2.l,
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

        // Gaps go only after the first two buttons, so three buttons get two gaps.
        if (index < 2) {
            De.d_2.e(Dc.a_2.b0(spacing))
        }
    }
}
