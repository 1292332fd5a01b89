package app.media.controls

import I2.y_2
import action.playerActionParameters
import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.AndroidRemoteViews
import com.garrerex.player.actions.PlayerWidgeetCallBack
import layouts.tintLayoutIds
import app.editor2.PlayerWidgetHelper

@Composable
internal fun PlayerIconButton(
    iconSize: Float,
    context: Context,
    iconRes: Int,
    tintColor: Int,
    appWidgetId: Int,
    actionName: String,
) {
    // The tint is applied to the icon before it is wrapped and drawn.
    val icon = Icon.createWithResource(context, iconRes).apply { setTint(tintColor) }
    val fontInset = iconSize * 0.6F
    val fontWeightVal = Dc.a_2.b0(fontInset)

    a.a_2.c(y_2(icon), null, fontWeightVal, 0, null)
    val hsv = FloatArray(3)
    c2.a_2.g(tintColor, hsv)

    // Each colour channel is reduced to one digit (0..9); the three digits select a pre-tinted layout
    val r = (Dc.a_2.X((tintColor shr 16 and 0xFF) / 255f * 9) % 10) * 100
    // White gives 900 + 90 + 9 = 999 and black gives 0.
    val g = (Dc.a_2.X((tintColor shr 8 and 0xFF) / 255f * 9) % 10) * 10
    val b = Dc.a_2.X((tintColor and 0xFF) / 255f * 9) % 10
    val index = r + g + b
    // The log line is only built when c is not empty.
    if (xf.d_2.c.isNotEmpty()) {
        xf.d_2.a.b("index: $index   - ${Integer.toHexString(tintColor)}")
    }
    // tintLayoutIds must cover every index these three digits can form.
    val layoutId = tintLayoutIds[index]
    val glanceModifier = Dc.a_2.b0(iconSize)

    AndroidRemoteViews(
        remoteViews = RemoteViews(context.packageName, layoutId).apply {

            // Every button uses request code 0; with FLAG_UPDATE_CURRENT, an intent that matches
            // an existing one has its extras replaced. So buttons stay distinct only if the
            // intents from o4.f_2.m differ beyond their extras.
            setOnClickPendingIntent(
                2131362592,
                PendingIntent.getActivity(
                    context,
                    0,
                    o4.f_2.m(
                        context,
                        PlayerWidgeetCallBack::class.java,
                        appWidgetId,
                        playerActionParameters(
                            2131362592,
                            actionName,
                            PlayerWidgetHelper.currentPlayerId() ?: ""
                        ),
                        2131362592
                    ),
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        },
        modifier = glanceModifier
    )


}
