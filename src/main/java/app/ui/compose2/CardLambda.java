package app.ui.compose2;

import Bc.n_2;

import app.util2.CommonHelpers;

import mc.B_2;

import p0.q_2;
import p0.r_2;

public final class CardLambda implements n_2 {
    public final long timestamp;
    public final int titleRes;
    public final boolean enabled;

    public CardLambda(final int titleRes, final long timestamp, final boolean enabled) {
        this.timestamp = timestamp;
        this.titleRes = titleRes;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final q_2 composer = (q_2)o;
        final int intValue = (int)o2;
        // If P returns false, S is called and the card content is skipped.
        if (!composer.P(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            composer.S();
            return B_2.a;
        }
        // timestamp only feeds the J_2.W call; titleRes and enabled go to the icon lambda, built
        // under the fixed key 386667928.
        r_2.a(
                CommonHelpers.executeForTime(Ic.J_2.W(0.94f, 0.92f, timestamp), I2.m_2.a),
                x0.d_2.d(386667928, new IconLambda(titleRes, enabled), composer), composer, 56);
        return B_2.a;
    }
}
