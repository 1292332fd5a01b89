package app.calendar.detail

import android.content.Context
import calendar.palette.CalendarPaletteColor
import label.LabelContent

/**
 * Which content is drawn depends on kind: 0 and 1 draw three palette rows, any other value draws a
 * label with palette as its text.
 */
class PaletteContent(
    val size: Float,
    val context: Context,
    val bounds: Long,
    val palette: Any,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    
    /**
     * Fixes kind at 2, so this instance always takes the label branch, and text must be a String.
     */
    constructor(size: Float, bounds: Long, context: Context, text: String) : this(size, context, bounds, text, 2)
    
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                scope as L2.h_2
                val composer = composerArg as p0.m_2
                changed as Int
                val modifier = I2.v_2.a
                // the outer rows take 30% of the height each, the middle row 40%
                val third = size * 0.3f
                // With size 640 the rows get 192, 256 and 192, filling exactly the given size.
                val top = Dc.a_2.N(Dc.a_2.B(modifier), third)
                val colorPalette = palette as CalendarPaletteColor
                o4.f_2.a(top, L2.c_2.g, x0.d_2.d(485468844, PaletteCell(context, bounds, colorPalette, 0), composer), composer, 384, 0)
                o4.f_2.a(Dc.a_2.N(Dc.a_2.B(modifier), size * 0.4f), L2.c_2.g, x0.d_2.d(1049715299, PaletteCell(context, bounds, colorPalette, 1), composer), composer, 384, 0)
                o4.f_2.a(Dc.a_2.N(Dc.a_2.B(modifier), third), L2.c_2.g, x0.d_2.d(1059485860, PaletteCell(context, bounds, colorPalette, 2), composer), composer, 384, 0)
                Unit
            }
            1 -> {
                scope as L2.h_2
                val composer = composerArg as p0.m_2
                changed as Int
                val modifier = I2.v_2.a
                val third = size * 0.3f
                val top = Dc.a_2.N(Dc.a_2.B(modifier), third)
                val colorPalette = palette as CalendarPaletteColor
                // This kind draws cells 4 to 6 of the same palette, with the same 30/40/30 split
                // as kind 0.
                o4.f_2.a(top, L2.c_2.g, x0.d_2.d(-101227914, PaletteCell(context, bounds, colorPalette, 4), composer), composer, 384, 0)
                o4.f_2.a(Dc.a_2.N(Dc.a_2.B(modifier), size * 0.4f), L2.c_2.g, x0.d_2.d(-854406419, PaletteCell(context, bounds, colorPalette, 5), composer), composer, 384, 0)
                o4.f_2.a(Dc.a_2.N(Dc.a_2.B(modifier), third), L2.c_2.g, x0.d_2.d(698680942, PaletteCell(context, bounds, colorPalette, 6), composer), composer, 384, 0)
                Unit
            }
            else -> {
                val itemSize = scope as D1.h_2
                val composer = composerArg as p0.m_2
                var flags = changed as Int
                // Bits 1 and 2 unset means the caller gave no hint about itemSize, so it is
                // checked here and 4 or 2 is recorded.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as p0.q_2).f(itemSize.a)) 4 else 2)
                }
                composer as p0.q_2
                if (composer.P(flags and 1, (flags and 0x13) != 18)) {
                    // The label gets the full itemSize; the palette string is cast here, so other
                    // kinds must not reach this branch.
                    o4.f_2.a(
                        De.l.D(itemSize.a),
                        L2.c_2.g,
                        x0.d_2.d(-445849237, LabelContent(itemSize, context, palette as String, size, bounds), composer),
                        composer,
                        384,
                        0
                    )
                } else {
                    composer.S()
                }
                Unit
            }
        }
    }
}
