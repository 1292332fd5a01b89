/*
 * Composable taking the composer and changed flags that wraps one of two ScreenContent swatches in
 * r_2.a, chosen by switching. The modifier is built from the stored $shape value and the
 * composition local I2.m_2.a. The stored int is handed on as the swatch color.
 * ProgressIndicatorContent creates it with its size and color.
 */
package app.widget.ui;

import Bc.n_2;

import D1.h_2;

import Ic.J_2;

import mc.B_2;

import p0.e1_2;
import p0.m_2;
import p0.q_2;
import p0.r_2;

public final class ButtonContent implements n_2 {
    public final int switching;
    public final h_2 $shape;
    public final int $height;

    /**
     * Argument order differs from field order: i becomes $height and i2 picks the branch.
     */
    public ButtonContent(h_2 dpSize, int i, int i2) {
        this.switching = i2;
        this.$shape = dpSize;
        this.$height = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.switching;
        m_2 composer = (m_2) obj;
        int changed = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                q_2 composer2 = (q_2) composer;
                // The body is skipped with S() when P, given bit 0 and whether the low two flag
                // bits differ from 2, returns false.
                if (composer2.P(changed & 1, (changed & 3) != 2)) {
                    e1_2 local = I2.m_2.a;
                    r_2.a(M7.e_2.e(J_2.V(1.0f, this.$shape.a), local), x0.d_2.d(-1030930718, new ScreenContent(this.$height, 0), composer2), composer2, 56);
                } else {
                    composer2.S();
                }
                return B_2.a;
            default:
                q_2 composer22 = (q_2) composer;
                if (composer22.P(changed & 1, (changed & 3) != 2)) {
                    e1_2 local2 = I2.m_2.a;
                    // Same as branch 0, except the modifier comes from J_2.W with two 1.0f factors
                    // and the swatch is ScreenContent branch 2.
                    r_2.a(M7.e_2.e(J_2.W(1.0f, 1.0f, this.$shape.a), local2), x0.d_2.d(301111459, new ScreenContent(this.$height, 2), composer22), composer22, 56);
                } else {
                    composer22.S();
                }
                return B_2.a;
        }
    }
}
