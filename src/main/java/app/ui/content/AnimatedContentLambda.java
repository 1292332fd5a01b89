/*
 * Returns a three-argument composable body chosen by switchIndex. Case 0 and every other value
 * follow the same steps and differ only in the key given to x0.d_2.d and in the InnerContentLambda
 * index, 0 or 1. That index then selects the InnerContentLambda branch, which in turn builds a
 * BoxContentLambda with the same index.
 */
package app.ui.content;

import Bc.o_2;

import D1.h_2;

import De.Utils;

import L9.CoverPalette;

import mc.B_2;

import p0.m_2;
import p0.q_2;

public final class AnimatedContentLambda implements o_2 {

    public final int switchIndex;
    public final CoverPalette item;

    public AnimatedContentLambda(CoverPalette coverPalette, int i) {
        this.switchIndex = i;
        this.item = coverPalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (switchIndex) {
            case 0: {
                h_2 size = (h_2) obj;
                m_2 composer = (m_2) obj2;
                int changed = (Integer) obj3;
                // When neither bit of 6 is set, one is filled in from composer.f(size.a): true
                // adds 4, false adds 2. For example, changed 0 becomes 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= ((q_2) composer).f(size.a) ? 4 : 2;
                }
                // With changed 4, 4 & 19 is 4, so the second argument is true. With changed 18,
                // nothing is added and 18 & 19 equals 18, so it is false.
                if (((q_2) composer).P(changed & 1, (changed & 19) != 18)) {
                    o4.f_2.a(Utils.sizeToModifier(size.a), L2.c_2.g, x0.d_2.d(1895634983, new InnerContentLambda(size, this.item, 0), (q_2) composer), (q_2) composer, 384, 0);
                } else {
                    ((q_2) composer).S();
                }
                return B_2.a;
            }
            // Every switchIndex other than 0 lands here and passes index 1 to InnerContentLambda.
            default: {
                h_2 size = (h_2) obj;
                m_2 composer = (m_2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= ((q_2) composer).f(size.a) ? 4 : 2;
                }
                if (((q_2) composer).P(changed & 1, (changed & 19) != 18)) {
                    o4.f_2.a(Utils.sizeToModifier(size.a), L2.c_2.g, x0.d_2.d(-1472539356, new InnerContentLambda(size, this.item, 1), (q_2) composer), (q_2) composer, 384, 0);
                } else {
                    ((q_2) composer).S();
                }
                return B_2.a;
            }
        }
    }
}
