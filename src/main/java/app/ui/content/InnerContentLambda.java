/*
 * Middle layer of the content chain built by AnimatedContentLambda. It holds the h_2 it was given
 * and wraps a BoxContentLambda with the same index inside r_2.a. Case 0 passes lerpValue(1.0f,
 * 0.9f, state.a) to executeForTime together with ComposeLocals.LOCAL. Every other index uses
 * scaleValue(1.0f, state.a) instead.
 */
package app.ui.content;

import Bc.n_2;

import D1.h_2;

import Ic.ColorUtils;

import I2.ComposeLocals;

import L9.CoverPalette;

import M7.CommonHelpers;

import mc.B_2;

import p0.e1_2;
import p0.m_2;
import p0.q_2;
import p0.r_2;

public final class InnerContentLambda implements n_2 {

    public final int switchIndex;
    public final h_2 state;
    public final CoverPalette item;

    public InnerContentLambda(h_2 size, CoverPalette coverPalette, int i) {
        this.switchIndex = i;
        this.state = size;
        this.item = coverPalette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (switchIndex) {
            case 0: {
                m_2 composer = (m_2) obj;
                int changed = (Integer) obj2;
                // As in BoxContentLambda, changed 2 makes the second argument false and S() runs
                // in place of the content.
                if (((q_2) composer).P(changed & 1, (changed & 3) != 2)) {
                    e1_2 compositionLocal = ComposeLocals.LOCAL;
                    // Reads state.a on each invocation rather than storing it, so the value handed
                    // to executeForTime follows the current h_2 contents.
                    r_2.a(CommonHelpers.executeForTime(ColorUtils.lerpValue(1.0f, 0.9f, this.state.a), compositionLocal), x0.d_2.d(1636850919, new BoxContentLambda(this.item, 0), (q_2) composer), (q_2) composer, 56);
                } else {
                    ((q_2) composer).S();
                }
                return B_2.a;
            }
            default: {
                m_2 composer = (m_2) obj;
                int changed = (Integer) obj2;
                if (((q_2) composer).P(changed & 1, (changed & 3) != 2)) {
                    e1_2 compositionLocal = ComposeLocals.LOCAL;
                    r_2.a(CommonHelpers.executeForTime(ColorUtils.scaleValue(1.0f, this.state.a), compositionLocal), x0.d_2.d(924063844, new BoxContentLambda(this.item, 1), (q_2) composer), (q_2) composer, 56);
                } else {
                    ((q_2) composer).S();
                }
                return B_2.a;
            }
        }
    }
}
