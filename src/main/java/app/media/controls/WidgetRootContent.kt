/*
 * Builds the widget's root control area in one of two modes. Mode 0 centres a ControlButtonsRow
 * whose button side and gaps are derived from the widget size. Any other mode emits a
 * bottom-aligned WidgetControlButtons row, followed by a RemoteViews layout whose previous, toggle
 * and next views get click intents. The click intents built directly here use toAppWidgetId and
 * send the action name with the current player id, or an empty string, to PlayerWidgeetCallBack.
 */
package app.media.controls

import android.app.PendingIntent
import android.content.Context
import android.media.session.PlaybackState
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import app.util.sizeModifier
import app.widget.support.callbackIntent
import com.garrerex.player.actions.PlayerWidgeetCallBack
import launch.createActionData as playerActionParameters
import app.editor2.PlayerWidgetHelper

@Composable
internal fun WidgetRootContent(
    mode: Int,
    size: DpSize,
    context: Context,
    playbackState: PlaybackState?,
    style: MediaControlIcons,
    tintColor: Int,
) {
    val localContext = LocalContext.current
    // Resolved once and shared by every click intent built below.
    val appWidgetId = LocalGlanceId.current.toAppWidgetId()

    if (mode == 0) {
        val toggleIconRes =
            if (playbackState != null && playbackState.state == PlaybackState.STATE_PLAYING) style.pause
            else style.play
        // Buttons are square and capped both by the height and by a third of the width, so three
        // always fit: 300x80dp gives 80dp, while 180x80dp gives 60dp.
        val btnSize = minOf(size.height, size.width / 3)
        Row(
            sizeModifier(size),
            Alignment.CenterHorizontally,
            Alignment.CenterVertically
        ) {
            // The spacing is never negative because three buttons take at most the full width.
            // 300x80dp leaves (300-240)/2 = 30dp per gap, and 180x80dp leaves 0.
            ControlButtonsRow(
                style = style,
                toggleIconRes = toggleIconRes,
                buttonSize = btnSize,
                // Remaining width split evenly between the two gaps
                spacing = (size.width - btnSize * 3) / 2,
                context = context,
                tintColor = tintColor,
                appWidgetId = appWidgetId
            )
        }
    } else {
        // The background is red with zero alpha, so nothing visible is drawn.
        Row(
            sizeModifier(size).background(Color.Red.copy(alpha = 0f)),
            Alignment.CenterHorizontally,
            Alignment.Bottom
        ) {
            WidgetControlButtons(
                size = size,
                context = context,
                playbackState = playbackState,
                style = style,
                tintColor = tintColor
            )
        }

        // Emitted after the row as a second child of whatever hosts this composable. Its package
        // comes from LocalContext, while the intents use the context parameter.
        AndroidRemoteViews(
            modifier = sizeModifier(size),
            remoteViews = RemoteViews(LocalContext.current.packageName, 2131562731).apply {
                val listOf = listOf(
                    "previous" to 2131362218,
                    "toggle" to 2131361939,
                    "next" to 2131362353
                )
                // Each entry's view id serves as the click target, as the first argument of the
                // action data and as the last argument to callbackIntent, pairing that view with
                // its action name.
                listOf.forEach { entry ->

                    setOnClickPendingIntent(
                        entry.second,
                        PendingIntent.getActivity(
                            context,
                            0,
                            callbackIntent(
                                context,
                                PlayerWidgeetCallBack::class.java,
                                appWidgetId,
                                playerActionParameters(
                                    entry.second,
                                    entry.first,
                                    PlayerWidgetHelper.currentPlayerId() ?: ""
                                ),
                                entry.second
                            ),
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    )


                }
            }
        )
    }
}

// Ids that are not an AppWidgetId are read through their last declared int field, -1 if there is none
private fun GlanceId.toAppWidgetId(): Int {
    // AppWidgetId exposes the id directly; every other GlanceId type falls through to reflection.
    if (this is AppWidgetId) {
        return appWidgetId
    }
    // Picks the last primitive int field that declaredFields reports for the id's own class;
    // inherited fields are not searched.
    val field = javaClass.declaredFields.lastOrNull { it.type == Int::class.javaPrimitiveType }
    return if (field != null) {
        // Needed so getInt can read a private field.
        field.isAccessible = true
        field.getInt(this)
    } else {
        -1
    }
}
