package materialyou

import android.graphics.drawable.Icon
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.core.graphics.ColorUtils
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.IconCatalog
import clock.material3.bean.M3AnalogDial
import com.garrerex.R
import kotlin.math.roundToInt

/**
 * The M3 analog clock of a [ClockAnalogM3Data], as app/widget/render DialComposables.renderStyle
 * draws it (its body, app/widget/dispatch DispatchingLambda kind 12, is out): the background
 * drawable of [ClockBg] tinted in the scheme's bg at the palette's alpha, the dial's drawable tinted
 * in its infoBg (a guess: the code's "tint" colour has no scheme member of that name; the composite
 * dial "c6dd8001" shows the first dial's drawable), and an AnalogClock whose hand icons, those of
 * [IconCatalog] for the hand style, are tinted in the hour, minute and second colours.
 */
@Composable
fun M3AnalogContent(data: ClockAnalogM3Data) {
    val context = LocalContext.current
    val scheme = data.palette.scheme
    val full = GlanceModifier.fillMaxSize()
    Box(full, contentAlignment = Alignment.Center) {
        val bg = ClockBg.ENTRIES.value[data.clockBg.id]?.first
        if (bg != null) {
            val icon = Icon.createWithResource(context, bg).setTint(ColorUtils.setAlphaComponent(scheme.bg, (data.palette.alpha * 255).roundToInt().coerceIn(0, 255)))
            Image(ImageProvider(icon), contentDescription = null, modifier = full, contentScale = ContentScale.Fit)
        }
        val dialName = if (data.dial == M3AnalogDial.C6DD8001) M3AnalogDial.DIALS[1].first else data.dial.name
        val dial = M3AnalogDial.DIALS.firstOrNull { it.first == dialName }?.second ?: -1
        if (dial > 0) {
            Image(ImageProvider(Icon.createWithResource(context, dial).setTint(scheme.infoBg)), contentDescription = null, modifier = full, contentScale = ContentScale.Fit)
        }
        val views = RemoteViews(context.packageName, R.layout.widget_analog_clock)
        val hands = IconCatalog.iconsByKey[data.handStyle]
        if (hands != null) {
            views.setIcon(R.id.clockHolder, "setHourHand", Icon.createWithResource(context, hands[0]).setTint(scheme.hour))
            views.setIcon(R.id.clockHolder, "setMinuteHand", Icon.createWithResource(context, hands[1]).setTint(scheme.minute))
            views.setIcon(R.id.clockHolder, "setSecondHand", Icon.createWithResource(context, hands[2]).setTint(scheme.second))
        }
        AndroidRemoteViews(views, full)
    }
}
