package app.widget.render

import android.content.Context
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composable
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import com.google.android.gms.internal.measurement.J1_2
import app.widget.dispatch.DispatchingLambda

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
        val context: Context = I2.m_2.b.current
        o4.f_2.a(
            De.l.D(
                I2.m_2.a.current
            ), L2.c_2.g, x0.d_2.d(75730100, DispatchingLambda(12, style, context))
        )
    }

    @Composable
    fun renderDialIcon(dial: M3AnalogDial, palette: Palette, shape: D1.h_2) {
        val context: Context = I2.m_2.b.current
        // COMPOSITE has its own layered drawing instead of a single icon resource.
        if (dial == M3AnalogDial.COMPOSITE) {
            Instance.renderDialBackground(dial, palette, shape)
        } else {
            try {
                val res = M3AnalogDial.iconResources[dial.name]
                // A dial missing from iconResources yields -1, and only ids above 0 are drawn, so
                // such a dial renders nothing.
                val id = if (res != null) ((res as mc.l<*, *>).A as Number).toInt() else -1
                if (id > 0) {
                    val modifier = Dc.a_2.A(I2.v_2.a)
                    val icon = Icon.createWithResource(context, id)
                    icon.setTint(palette.colors.tint)
                    a.a_2.c(
                        I2.y_2(icon),
                        "",
                        modifier
                    )
                }
            } catch (th: Throwable) {
                // Any failure while loading or drawing the icon goes to J1_2.b0 instead of
                // propagating out of composition.
                J1_2.b0(th)
            }
        }
    }

    @Composable
    fun renderDialBackground(dial: M3AnalogDial, palette: Palette, shape: D1.h_2) {
        val context: Context = I2.m_2.b.current
        val modifier = Dc.a_2.A(I2.v_2.a)
        // background drawable of the composite dial, tinted fully opaque
        val icon = Icon.createWithResource(
            context,
            2131230945
        )
        icon.setTint(c2.a_2.k(palette.colors.tint, 255))
        a.a_2.c(I2.y_2(icon), "", modifier)
        // The third offset is one fifteenth of D1.h_2.e(shape); for example, 150 gives 10.
        o4.f_2.a(
            t7.u0_2.F(
                Dc.a_2.A(I2.v_2.a),
                0f,
                0f,
                D1.h_2.e(shape) / 15.0f,
                0f
            ),
            L2.c_2.h,
            x0.d_2.d(-646138488, WidgetAnimator(shape, palette, context))
        )
    }


}
