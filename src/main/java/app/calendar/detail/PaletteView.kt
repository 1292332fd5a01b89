/*
 * Renders a palette or calendar data in composable functions that take a composer and flags.
 * showPalette fits a square from the smaller of the bounds' e and d parts and passes
 * PaletteContent kind 0 to qc.f_2.a. showData reshapes the bounds to 2:1 and passes them, a tinted
 * background and PaletteLambda to r8.b_2.c. When composer.s() returns a holder, each function
 * stores a lambda on it that repeats the call with the original arguments.
 */
package app.calendar.detail

import L0.F_2
import android.content.Context
import calendar.palette.CalendarPaletteColor
import calendar.palette.SimpleCalendarData
import compose.ComposeLambda
import kotlin.jvm.internal.Ref
import kotlin.math.min
import p0.m_2
import restart.RestartLambda

object PaletteView {
    
    fun showPalette(palette: CalendarPaletteColor, composer: m_2, flags: Int) {
        composer as p0.q_2
        composer.b0(688119512)
        // Unlike showData, the bit from composer.g(palette) is always ORed in, even when the
        // caller already set bits in 6.
        val nFlags = (if (composer.g(palette)) 4 else 2) or flags
        if (composer.P(nFlags and 1, (nFlags and 3) != 2)) {
            val bounds = (composer.k(I2.m_2.a) as D1.h_2).a
            val context = composer.k(I2.m_2.b) as Context
            val height = D1.h_2.d(bounds)
            val min = min(
                D1.h_2.e(bounds),
                D1.h_2.d(bounds)
            )
            val square = a.a_2.b(min, min)
            val sized = t7.u0_2.C(
                Dc.a_2.c0(
                    I2.v_2.a,
                    D1.h_2.e(bounds),
                    D1.h_2.d(bounds)
                ),
                D1.h_2.e(square) / 30f
            )
            // PaletteContent receives height as its size, so its rows take 30/40/30% of that
            // height, and it receives square as its bounds.
            qc.f_2.a(
                sized,
                1,
                1,
                x0.d_2.d(-251785138, PaletteContent(height, context, square, palette, 0), composer),
                composer,
                3072,
                0
            )
        } else {
            composer.S()
        }
        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            // The stored lambda gets the caller's flags, not nFlags.
            endRestartGroup.d = ComposeLambda(this, palette, flags, 28)
        }
    }
    
    fun showData(data: SimpleCalendarData, composer: m_2, flags: Int) {
        var nFlags = flags
        composer as p0.q_2
        composer.b0(-280228151)
        if ((nFlags and 6) == 0) {
            nFlags = nFlags or (if (composer.g(data)) 4 else 2)
        }
        if (composer.P(nFlags and 1, (nFlags and 3) != 2)) {
            // Held in a Ref so PaletteLambda shares the same box and reads the reshaped value.
            val bounds = Ref.LongRef()
            bounds.element = (composer.k(I2.m_2.a) as D1.h_2).a
            // largest 2:1 area that fits into the available size
            bounds.element = if (D1.f_2.a(D1.h_2.e(bounds.element), D1.h_2.d(bounds.element) * 2f) < 0)
                a.a_2.b(D1.h_2.e(bounds.element), D1.h_2.e(bounds.element) / 2f)
            else
                a.a_2.b(D1.h_2.d(bounds.element) * 2f, D1.h_2.d(bounds.element))
            val flip = data.flip
            // flip.alpha times 255 is truncated to an int, so 0.5 gives 127, and is combined with
            // flip.dateColor.bgColor for the background.
            r8.b_2.c(
                bounds.element, 
                F_2.c(c2.a_2.k(flip.dateColor.bgColor, (De.l.i((255 * flip.alpha).toInt(), Hc.e_2(0, 255, 1)) as Number).toInt())),
                0.15f, 
                null, 
                L2.c_2.g, 
                x0.d_2.d(1705097775, PaletteLambda(bounds, data.palette, flip, 0), composer), 
                composer, 
                196992, 
                8
            )
        } else {
            composer.S()
        }
        val endRestartGroup = composer.s()
        if (endRestartGroup != null) {
            endRestartGroup.d = RestartLambda(this, data, flags, 18)
        }
    }
}
