/*
 * Draws one tinted media control icon and a clickable RemoteViews layout that sends the named
 * action to PlayerWidgeetCallBack for a given widget. The icon is a Glance Image scaled to 60% of
 * iconSize. The click target is a layout taken from tintLayoutIds at an index derived from the
 * tint colour. The click wiring carries the current player id from PlayerWidgetHelper, or an empty
 * string when it returns null.
 */
package app.media.controls

import android.app.PendingIntent
import android.content.Context
import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import app.widget.support.callbackIntent
import androidx.glance.appwidget.AndroidRemoteViews
import com.garrerex.player.actions.PlayerWidgeetCallBack
import launch.createActionData as playerActionParameters
import layouts.tintLayoutIds
import timber.log.Timber
import kotlin.math.roundToInt
import app.editor2.PlayerWidgetHelper

@Composable
internal fun PlayerIconButton(
    iconSize: Dp,
    context: Context,
    iconRes: Int,
    tintColor: Int,
    appWidgetId: Int,
    actionName: String,
) {
    val icon = Icon.createWithResource(context, iconRes).apply { setTint(tintColor) }
    // The image is 0.6 of the button side, so a 48dp button gets a 28.8dp icon.
    val fontInset = iconSize * 0.6F
    val fontWeightVal = GlanceModifier.size(fontInset)

    Image(ImageProvider(icon), null, fontWeightVal, ContentScale.Crop, null)
    val hsv = FloatArray(3)
    android.graphics.Color.colorToHSV(tintColor, hsv)

    // Each colour channel is reduced to one digit (0..9); the three digits select a pre-tinted layout
    val r = (((tintColor shr 16 and 0xFF) / 255f * 9).roundToInt() % 10) * 100
    val g = (((tintColor shr 8 and 0xFF) / 255f * 9).roundToInt() % 10) * 10
    val b = ((tintColor and 0xFF) / 255f * 9).roundToInt() % 10
    // Each channel maps 0..255 onto 0..9 with rounding, so the index spans 0..999. For example,
    // tint 0xFF808080 gives 128/255*9 ≈ 4.52, which rounds to 5 per channel and yields index 555,
    // while white yields 999. tintLayoutIds needs an entry at every index the tint can reach.
    val index = r + g + b
    // The log line is only built when a tree is planted.
    if (Timber.treeCount > 0) {
        Timber.d("index: $index   - ${Integer.toHexString(tintColor)}")
    }
    val layoutId = tintLayoutIds[index]
    val glanceModifier = GlanceModifier.size(iconSize)

    // The RemoteViews layout is sized to the full iconSize, while the Image above uses the smaller
    // inset size.
    AndroidRemoteViews(
        remoteViews = RemoteViews(context.packageName, layoutId).apply {

            // The same view id is used as the click target, as the first argument of the action
            // data and as the last argument to callbackIntent. FLAG_UPDATE_CURRENT makes a
            // matching existing pending intent take on these extras.
            setOnClickPendingIntent(
                2131362592,
                PendingIntent.getActivity(
                    context,
                    0,
                    callbackIntent(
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
