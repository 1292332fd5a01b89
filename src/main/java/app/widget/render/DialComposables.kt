package app.widget.render

import android.content.Context
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.util.Utils
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import materialyou.M3AnalogContent

class DialComposables {

    companion object {
        /**
         * Instance and Preview are distinct objects; renderDialIcon always draws the background
         * through Instance.
         */
        val Instance = DialComposables()
        val Preview = DialComposables()
    }

    @Composable
    fun renderStyle(style: ClockAnalogM3Data) {
        val context: Context = LocalContext.current
        // The box's content, app/widget/dispatch DispatchingLambda kind 12 (out), is written as materialyou M3AnalogContent.
        Box(
            Utils.sizeToModifier(
                app.ui.calendar.CalendarGridBoxes.packed(LocalSize.current)
            ), Alignment.Center, { M3AnalogContent(style) }
        )
    }

    @Composable
    fun renderDialIcon(dial: M3AnalogDial, palette: Palette, shape: DpSize) {
        val context: Context = LocalContext.current
        // The composite dial (c6dd8001) has its own layered drawing instead of a single icon resource.
        if (dial == M3AnalogDial.C6DD8001) {
            Instance.renderDialBackground(dial, palette, shape)
        } else {
            val drawn = try {
                val res = M3AnalogDial.iconResources[dial.name]
                // A dial missing from iconResources yields -1, and only ids above 0 are drawn, so
                // such a dial renders nothing.
                val id = if (res != null) ((res as Pair<*, *>).first as Number).toInt() else -1
                if (id > 0) {
                    val modifier = GlanceModifier.fillMaxSize()
                    val icon = Icon.createWithResource(context, id)
                    icon.setTint(palette.scheme.infoBg)
                    Triple(icon, "", modifier)
                } else null
            } catch (th: Throwable) {
                // Any failure while loading the icon is reported instead of propagating out of
                // composition (Compose allows no try around the Image call itself).
                th.printStackTrace()
                null
            }
            if (drawn != null) Image(
                        ImageProvider(drawn.first),
                        drawn.second,
                        drawn.third
                    )
        }
    }

    @Composable
    fun renderDialBackground(dial: M3AnalogDial, palette: Palette, shape: DpSize) {
        val context: Context = LocalContext.current
        val modifier = GlanceModifier.fillMaxSize()
        // background drawable of the composite dial, tinted fully opaque
        val icon = Icon.createWithResource(
            context,
            2131230945
        )
        icon.setTint(ColorUtils.setAlphaComponent(palette.scheme.infoBg, 255))
        Image(ImageProvider(icon), "", modifier)
        // The end padding is one fifteenth of the shape's width; for example, 150 gives 10.
        Box(
            GlanceModifier.fillMaxSize().padding(
                start = 0.dp,
                top = 0.dp,
                end = shape.width / 15.0f,
                bottom = 0.dp
            ),
            Alignment.CenterEnd,
            { WidgetAnimator(shape, palette, context) }
        )
    }


}
