package app.gauge;

import A.L_2;
import Bc.n_2;
import D1.o_2;
import Ic.J_2;
import mc.B_2;

import java.util.Arrays;
import java.util.Locale;

import p0.m_2;
import p0.q_2;

/**
 * Shows fraction as a bold percentage with one decimal place.
 */
public final class PercentLabel implements n_2 {
    public final float fraction;
    public final long color;
    public final long tint;

    public PercentLabel(float f8, long j2, long j8) {
        this.fraction = f8;
        this.color = j2;
        this.tint = j8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int opt = ((Integer) obj2).intValue();
        boolean invert = true;
        // The body is skipped only when bits 0-1 equal exactly 2.
        if ((opt & 3) == 2) {
            invert = false;
        }
        int masked = opt & 1;
        q_2 composer2 = (q_2) composer;
        if (composer2.P(masked, invert)) {
            Locale locale = Locale.getDefault();
            // fraction is on a 0..1 scale, so 0.456 gives "45.6%". The default locale decides the
            // separator, so the same value can show as "45,6%".
            Object[] objArr = {Float.valueOf(this.fraction * 100)};
            String formatted = String.format(locale, "%.1f", Arrays.copyOf(objArr, objArr.length)) + "%";
            long j2 = this.color;
            Q2.i_2 colorProvider = new Q2.i_2(j2);
            long tintColor = L_2.i(0.35f, this.tint, 4294967296L);
            P2.c_2 bold = new P2.c_2(700);
            J_2.g(formatted, null, new P2.i_2(colorProvider, new o_2(tintColor), bold, null, 120), 0, composer2, 0, 10);
        } else {
            composer2.S();
        }
        return B_2.a;
    }
}
