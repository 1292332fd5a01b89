/*
 * Three-argument composable that receives a size (an h_2 whose long field a is read), the composer
 * and changed flags. It draws one of three indicator variants chosen by switching, all colored by
 * the stored int. Branches 0 and default call o4.f_2.a with l.D(size) and a nested ButtonContent
 * of variant 0 or 1, which in turn draws a ScreenContent swatch. Branch 1 calls r8.b_2.c with the
 * color as tint at 0.15f and an IndicatorContent built on the same size.
 */
package app.widget.ui;

import Bc.o_2;

import D1.h_2;

import De.l;

import I2.v_2;

import L0.F_2;

import app.indicator.IndicatorContent;

import mc.B_2;

import p0.m_2;
import p0.q_2;

public final class ProgressIndicatorContent implements o_2 {
    public final int switching;
    public final int color;

    public ProgressIndicatorContent(int i, int i2) {
        this.switching = i2;
        this.color = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.switching) {
            case 0:
                long size = ((h_2) obj).a;
                q_2 composer2 = (q_2) ((m_2) obj2);
                int changed = ((Integer) obj3).intValue();
                // The composer compares the size only when the caller left bits 1 and 2 clear: it
                // adds 4 if the size changed and 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer2.f(size) ? 4 : 2;
                }
                // P gets false as its second argument only when (changed & 19) is 18. For example,
                // flags of 16 with an unchanged size give 18, while 0 with a changed size gives 4
                // and draws.
                if (!composer2.P(changed & 1, (changed & 19) != 18)) {
                    composer2.S();
                    break;
                } else {
                    o4.f_2.a(l.D(size), L2.c_2.g, x0.d_2.d(-1272268254, new ButtonContent((h_2) obj, this.color, 0), composer2), composer2, 384, 0);
                    break;
                }
            case 1:
                long size2 = ((h_2) obj).a;
                q_2 composer22 = (q_2) ((m_2) obj2);
                int changed2 = ((Integer) obj3).intValue();
                if ((changed2 & 6) == 0) {
                    changed2 |= composer22.f(size2) ? 4 : 2;
                }
                if (!composer22.P(changed2 & 1, (changed2 & 19) != 18)) {
                    composer22.S();
                    break;
                } else {
                    long tint = F_2.c(this.color);
                    v_2 contentScale = v_2.a;
                    // (changed2 & 14) forwards the size's flag bits to r8.b_2.c alongside the
                    // constant flags.
                    r8.b_2.c(size2, tint, 0.15f, contentScale, L2.c_2.f, x0.d_2.d(1708853894, new IndicatorContent((h_2) obj, 1), composer22), composer22, (changed2 & 14) | 200064, 0);
                    break;
                }
            default:
                long size3 = ((h_2) obj).a;
                q_2 composer23 = (q_2) ((m_2) obj2);
                int changed3 = ((Integer) obj3).intValue();
                if ((changed3 & 6) == 0) {
                    changed3 |= composer23.f(size3) ? 4 : 2;
                }
                if (!composer23.P(changed3 & 1, (changed3 & 19) != 18)) {
                    composer23.S();
                    break;
                } else {
                    o4.f_2.a(l.D(size3), L2.c_2.g, x0.d_2.d(-2061978269, new ButtonContent((h_2) obj, this.color, 1), composer23), composer23, 384, 0);
                    break;
                }
        }
        return B_2.a;
    }
}
