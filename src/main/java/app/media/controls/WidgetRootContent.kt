package app.media.controls

import De.l
import I2.u_2
import L0.v_2
import action.playerActionParameters
import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.appwidget.AppWidgetId
import com.garrerex.player.actions.PlayerWidgeetCallBack
import playback.PlaybackInfo
import app.editor2.PlayerWidgetHelper

@Composable
internal fun WidgetRootContent(
    mode: Int,
    size: Long,
    context: Context,
    playbackState: PlaybackInfo?,
    style: MediaControlIcons,
    tintColor: Int,
) {
    val localContext = I2.m_2.b.current
    // Falls back to -1 when the id holds no int field.
    val appWidgetId = I2.m_2.d.current.toAppWidgetId()

    // Mode 0 draws one row of tinted buttons. Any other mode draws WidgetControlButtons under a
    // RemoteViews layout that carries the click targets.
    if (mode == 0) {
        // A null playback state shows the play icon.
        val toggleIconRes =
            if (playbackState != null && android.support.v4.media.session.b_2.r(playbackState.state)) style.pause
            else style.play
        // The button fits both the height and a third of the width. Width 360 and height 80 give
        // 80, and spacing is (360 - 240) / 2 = 60.
        val btnSize = minOf(D1.h_2.d(size), D1.h_2.e(size) / 3)
        Ac.a_2.i(
            l.D(size),
            1,
            1
        ) {
            ControlButtonsRow(
                style = style,
                toggleIconRes = toggleIconRes,
                buttonSize = btnSize,
                // Remaining width split evenly between the two gaps
                spacing = (D1.h_2.e(size) - btnSize * 3) / 2,
                context = context,
                tintColor = tintColor,
                appWidgetId = appWidgetId
            )
        }
    } else {
        Ac.a_2.i(
            U4.g_2.o(l.D(size), v_2.b(0f, v_2.g)),
            1,
            2
        ) {
            WidgetControlButtons(
                size = size,
                context = context,
                playbackState = playbackState,
                style = style,
                tintColor = tintColor
            )
        }

        AndroidRemoteViews(
            modifier = l.D(size),
            remoteViews = RemoteViews(I2.m_2.b.current.packageName, 2131562731).apply {
                // Each view id is also the action id in the parameters and the last argument to
                // o4.f_2.m.
                val listOf = listOf(
                    "previous" to 2131362218,
                    "toggle" to 2131361939,
                    "next" to 2131362353
                )
                listOf.forEach { entry ->

                    setOnClickPendingIntent(
                        entry.second,
                        PendingIntent.getActivity(
                            context,
                            0,
                            o4.f_2.m(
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
private fun u_2.toAppWidgetId(): Int {
    if (this is AppWidgetId) {
        return appWidgetId
    }
    // getDeclaredFields returns fields in no specified order, so "last" depends on the runtime.
    val field = javaClass.declaredFields.lastOrNull { it.type == Int::class.javaPrimitiveType }
    return if (field != null) {
        // Needed to read a private field; otherwise getInt throws IllegalAccessException.
        field.isAccessible = true
        field.getInt(this)
    } else {
        -1
    }
}
