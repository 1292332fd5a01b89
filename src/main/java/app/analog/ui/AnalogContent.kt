package app.analog.ui

import android.content.res.ColorStateList
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.unit.ColorProvider
import clockwidget.Ana
import clockwidget.AnalogHand
import clockwidget.AnalogStn
import com.garrerex.R

/**
 * The analog clock of an STN widget: on the palette's background, its dial (the drawable of
 * [AnalogStn.analogDail]) in the palette's foreground, and over it its hands, the AnalogClock layout
 * of [AnalogStn.analogHand] in the palette's background, which Android turns with the time.
 */
@Composable
fun AnalogContent(stn: AnalogStn) {
    val context = LocalContext.current
    val dial = Ana.resourceIds[stn.analogDail.name]
    val hands = AnalogHand.resourceIds[stn.analogHand.name]
    Box(
        GlanceModifier.fillMaxSize().background(ColorProvider(Color(stn.palette.background))),
        contentAlignment = Alignment.Center,
    ) {
        if (dial != null) {
            Image(
                ImageProvider(dial),
                contentDescription = null,
                modifier = GlanceModifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(ColorProvider(Color(stn.palette.foreground))),
            )
        }
        if (hands != null) {
            val views = RemoteViews(context.packageName, hands).apply {
                val tint = ColorStateList.valueOf(stn.palette.background)
                setColorStateList(R.id.stn_analog_hands, "setHourHandTintList", tint)
                setColorStateList(R.id.stn_analog_hands, "setMinuteHandTintList", tint)
            }
            AndroidRemoteViews(views, GlanceModifier.fillMaxSize())
        }
    }
}
