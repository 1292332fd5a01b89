package app.widget2

import A.L_2
import Ic.J_2
import L0.F_2
import android.content.Context
import android.graphics.drawable.Icon
import androidx.glance.appwidget.action.actionRunCallback
import com.google.android.gms.internal.measurement.J1_2
import com.garrerex.appwidget.RefreshWidgetAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import t7.u0_2

/**
 * Header row content with date text and refresh action, or the percentage indicator.
 */
class WidgetRowContent : (L2.t_2, p0.m_2, Int) -> Unit {
    /**
     * 0 is the header with title, time and refresh button; 1 is the percentage indicator. Any
     * other value also takes the percentage branch.
     */
    val variant: Int
    val ctx: Context
    /**
     * Holds dateHeight for variant 0 and the fraction for variant 1; the two constructors differ
     * only in which one they store here.
     */
    val amount: Float
    val packedSize: Long
    val accent: Int

    constructor(
        ctx: Context,
        dateHeight: Float,
        packedSize: Long,
        accent: Int,
    ) {
        this.variant = 0
        this.ctx = ctx
        this.amount = dateHeight
        this.packedSize = packedSize
        this.accent = accent
    }

    constructor(
        ctx: Context,
        packedSize: Long,
        accent: Int,
        fraction: Float,
    ) {
        this.variant = 1
        this.ctx = ctx
        this.packedSize = packedSize
        this.accent = accent
        this.amount = fraction
    }

    override fun invoke(rowScope: L2.t_2, composer: p0.m_2, changed: Int) {
        when (variant) {
            0 -> {
                val text = ctx.getString(2131820546)
                val modifier = I2.v_2.a
                // Scaled from the header height, e.g. dateHeight 40 gives 14.
                val titleModifier = u0_2.G(Dc.a_2.j0(), amount * 0.35f, 0.0f, 0.0f, 0.0f, 14)
                // 4% of the widget width, e.g. width 300 gives 12.
                val fontSize = J1_2.c0(D1.h_2.e(packedSize) * 0.04f, 4294967296L)
                val textColor = Q2.i_2(F_2.c(accent))
                J_2.g(
                    text,
                    titleModifier,
                    P2.i_2(textColor, D1.o_2(fontSize), P2.c_2(700), null, 120),
                    0,
                    composer,
                    0,
                    8,
                )
                // The cast throws ClassCastException if the row scope is not an L2.u_2.
                De.d_2.e((rowScope as L2.u_2).a(modifier), composer, 0)
                val timeModifier = Dc.a_2.j0()
                val date = Date()
                // Formatted each time this composes, so it shows when the widget was last drawn
                // rather than a stored time.
                val text2 = SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(date)
                val fontSize2 = J1_2.c0(D1.h_2.e(packedSize) * 0.03f, 4294967296L)
                val textColor2 = Q2.i_2(F_2.c(accent))
                J_2.g(
                    text2,
                    timeModifier,
                    P2.i_2(textColor2, D1.o_2(fontSize2), P2.c_2(400), null, 120),
                    0,
                    composer,
                    0,
                    8,
                )
                // Tinted with the accent; the button is sized from amount, and 0.2 * amount with
                // dateHeight 40 gives 8.
                val icon = Icon.createWithResource(ctx, 2131233203)
                icon.setTint(accent)
                a.a_2.c(
                    I2.y_2(icon),
                    "",
                    u0_2.C(
                        e4.G_2.l(
                            Dc.a_2.b0(amount),
                            actionRunCallback(
                                RefreshWidgetAction::class.java,
                                f4.t_2.W(*arrayOf<J2.d_2>()),
                            ),
                        ),
                        0.2f * amount,
                    ),
                    0,
                    null,
                    composer,
                    56,
                    24,
                )
            }
            else -> {
                val configuration = ctx.resources.configuration
                // Compared with View.LAYOUT_DIRECTION_RTL.
                val isRtl = configuration.layoutDirection == 1
                val modifier = I2.v_2.a
                val zero = 0f
                // The percent sign shows before the number in right-to-left layouts and after it
                // otherwise; the other one is drawn transparent.
                val leadingModifier = u0_2.F(modifier, zero, D1.h_2.d(packedSize) * 0.07f, zero, zero)
                // Both signs are always composed, so the layout has the same parts in either
                // direction; only the colour decides which one is seen.
                val leadingColor = if (isRtl) F_2.c(accent) else L0.v_2.l
                val leadingStyleColor = Q2.i_2(leadingColor)
                val leadingSize = L_2.i(0.1f, packedSize, 4294967296L)
                J_2.g(
                    "%",
                    leadingModifier,
                    P2.i_2(leadingStyleColor, D1.o_2(leadingSize), P2.c_2(700), null, 120),
                    0,
                    composer,
                    6,
                    8,
                )
                // Truncated toward zero, e.g. 0.456 shows 45 and 0.999 shows 99. A NaN fraction
                // shows 0.
                val formatted = String.format(Locale.getDefault(), "%d", (amount * 100).toInt())
                val numberColor = Q2.i_2(F_2.c(accent))
                val numberSize = L_2.i(0.33f, packedSize, 4294967296L)
                J_2.g(
                    formatted,
                    null,
                    P2.i_2(numberColor, D1.o_2(numberSize), P2.c_2(700), null, 120),
                    0,
                    composer,
                    0,
                    10,
                )
                // Same offset as the leading sign: 7% of the height, e.g. 200 gives 14.
                val trailingModifier = u0_2.F(modifier, zero, D1.h_2.d(packedSize) * 0.07f, zero, zero)
                val trailingColor = if (!isRtl) F_2.c(accent) else L0.v_2.l
                val trailingStyleColor = Q2.i_2(trailingColor)
                val trailingSize = L_2.i(0.1f, packedSize, 4294967296L)
                J_2.g(
                    "%",
                    trailingModifier,
                    P2.i_2(trailingStyleColor, D1.o_2(trailingSize), P2.c_2(700), null, 120),
                    0,
                    composer,
                    6,
                    8,
                )
            }
        }
    }
}
