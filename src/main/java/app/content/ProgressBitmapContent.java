package app.content;

import A.L_2;
import Bc.n_2;
import D1.o_2;
import I2.x_2;
import Ic.J_2;
import L0.F_2;
import L0.v_2;
import Q2.i_2;
import Z9.BitmapDrawer;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Locale;

import mc.B_2;

import p0.m_2;
import p0.q_2;

/**
 * Two-stage content. Mode 0 builds the outer box and nests a mode-1 instance, and mode 1 draws the
 * ring bitmap and its percentage text.
 */
public final class ProgressBitmapContent implements n_2 {
    public final int mode;
    public final D1.h_2 size;
    public final PercentWidget owner;
    public final Context context;
    public final long color;
    public final int level;

    /**
     * The two constructors differ only in parameter order. This order sets mode 0 and the other
     * sets mode 1, so swapping the argument order changes behaviour.
     */
    public ProgressBitmapContent(D1.h_2 size, PercentWidget owner, Context context, long color, int level) {
        this.mode = 0;
        this.size = size;
        this.owner = owner;
        this.context = context;
        this.color = color;
        this.level = level;
    }

    public ProgressBitmapContent(PercentWidget owner, Context context, long color, int level, D1.h_2 size) {
        this.mode = 1;
        this.owner = owner;
        this.context = context;
        this.color = color;
        this.level = level;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                m_2 composer = (m_2) obj;
                int flags = ((Integer) obj2).intValue();
                boolean shouldRun = (flags & 3) != 2;
                int forced = flags & 1;
                q_2 composer2 = (q_2) composer;
                if (composer2.P(forced, shouldRun)) {
                    D1.h_2 size = this.size;
                    x_2 key = U4.g_2.o(Dc.a_2.b0(J_2.M(size.a)), v_2.b(0.0f, v_2.g));
                    L2.c_2 alignment = L2.c_2.g;
                    long longColor = this.color;
                    int intLevel = this.level;
                    // Passing size last selects the second constructor, so the nested instance
                    // runs mode 1.
                    o4.f_2.a(key, alignment, x0.d_2.d(1395426475, new ProgressBitmapContent(this.owner, this.context, longColor, intLevel, size), composer2), composer2, 384, 0);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
            default: {
                m_2 composer = (m_2) obj;
                int flags = ((Integer) obj2).intValue();
                boolean shouldRun = (flags & 3) != 2;
                int forced = flags & 1;
                q_2 composer2 = (q_2) composer;
                if (composer2.P(forced, shouldRun)) {
                    Object[] args = new Object[1];
                    PercentWidget owner = this.owner;
                    Context context = this.context;
                    // percentage is on a 0..100 scale: 72.5 becomes a fraction of 0.725.
                    float fraction = (float) (owner.percentage(context) / 100.0f);

                    float dp = J_2.M(this.color);
                    // The value taken from this.color is multiplied by display density: 48 at
                    // density 2.75 gives 132 before the int conversion.
                    int pixels = Dc.a_2.X(context.getResources().getDisplayMetrics().density * dp);
                    int intLevel = this.level;

                    // level feeds the bitmap here and also sets the text colour below.
                    Bitmap bmp = BitmapDrawer.createProgressRing(fraction, pixels, intLevel, c2.a_2.k(intLevel, 30));

                    a.a_2.c(new I2.f_2(bmp), "", null, 0, null, composer2, 0x30, 0x1C);

                    // Locale.US keeps the digits and '%' the same on every device. "%.0f" rounds
                    // half up, so 72.5 shows as "73%".
                    Locale locale = Locale.US;
                    args[0] = owner.percentage(context);
                    String ringText = String.format(locale, "%.0f%%", Arrays.copyOf(args, 1));

                    long ringTextColor = F_2.c(intLevel);
                    i_2 ringTextStyle = new i_2(ringTextColor);
                    // The text size is derived from this.size with a factor of 0.25.
                    long fontSize = L_2.i(0.25f, this.size.a, 4294967296L);
                    P2.c_2 bold = new P2.c_2(700);

                    J_2.g(ringText, null, new P2.i_2(ringTextStyle, new o_2(fontSize), bold, null, 120), 0, composer2, 0, 10);
                } else {
                    composer2.S();
                }
                return B_2.a;
            }
        }
    }
}
