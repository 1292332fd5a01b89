/*
 * A two-argument callback whose variant picks one of four calls, each given the stored flag and
 * target. Variants 0 to 2 call a function with flag, target, obj and p0.r_2.M(1), and variant 3
 * draws with a color taken from the l2_2 target.
 */
package app.widget;

import app.config3.f0;

import app.widget10.l2_2;
import app.widget10.u2_2;

import mc.B_2;

public final class DispatchLambda implements Bc.n_2 {
    public final int variant;
    public final Object target;
    public final boolean flag;

    /**
     * Takes the variant from the caller; the int before it is not stored.
     */
    public DispatchLambda(boolean flag, mc.e_2 callback, int i, int variant) {

        this.variant = variant;

        this.flag = flag;

        this.target = callback;
    }

    /**
     * This constructor fixes the variant at 3, the drawing branch, and the next one fixes it at 1.
     * Only the first constructor lets a caller choose.
     */
    public DispatchLambda(l2_2 colors, boolean flag) {

        this.variant = 3;

        this.target = colors;

        this.flag = flag;
    }

    public DispatchLambda(f0 state, boolean flag, int i) {

        this.variant = 1;

        this.target = state;

        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        B_2 unit = B_2.a;

        boolean z = flag;

        Object obj4 = target;

        switch (variant) {

            case 0:
                EditorScreenKt.ToggleSwitch(z, (Bc.a_2) obj4, (p0.m_2) obj, p0.r_2.M(1));
                return unit;
            case 1:
                Q.O_2.h((f0) obj4, z, (p0.m_2) obj, p0.r_2.M(1));
                return unit;
            case 2:
                o4.f_2.f(z, (Bc.n_2) obj4, (p0.m_2) obj, p0.r_2.M(1));
                return unit;
            default:
                N0.e_2 drawScope = (N0.e_2) obj;
                K0.b_2 size = (K0.b_2) obj2;
                // Here obj and obj2 serve as the drawing scope and size, and the color depends on
                // flag.
                long color = ((l2_2) obj4).a(z, true);
                u2_2.g(drawScope, size.a, u2_2.b, color);
                return unit;
        }
    }
}
