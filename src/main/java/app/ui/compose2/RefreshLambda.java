package app.ui.compose2;

import Bc.n_2;

import mc.B_2;

import p0.m_2;
import p0.r_2;

/**
 * Holds the delay and flags so Placeholder can be called again.
 */
public final class RefreshLambda implements n_2 {
    public final long delayMillis;
    public final int flags;

    public RefreshLambda(final long delayMillis, final int i) {
        this.delayMillis = delayMillis;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Bit 0x1 is forced on; e.g. flags 0 becomes 1.
        final int changedFlags = r_2.M(this.flags | 0x1);
        WidgetScreens.Placeholder(this.delayMillis, (m_2)o,
                changedFlags);
        return B_2.a;
    }
}
