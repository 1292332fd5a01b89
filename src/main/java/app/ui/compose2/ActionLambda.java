package app.ui.compose2;

import Bc.n_2;

import ipod.Ipod;

import mc.B_2;

import p0.m_2;
import p0.r_2;

/**
 * Holds config and flags so Preview can be called again with the same arguments.
 */
public final class ActionLambda implements n_2 {
    public final int mode;
    public final Ipod config;
    public final int flags;

    public ActionLambda(final Ipod config, final int i, final int mode) {
        this.mode = mode;
        this.config = config;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int n = this.mode;
        final m_2 composer = (m_2)o;
        // Both branches are identical, so mode has no effect.
        switch (n) {
            default: {
                // Bit 0x1 is always forced on before r_2.M.
                final int changedFlags = r_2.M(this.flags | 0x1);
                WidgetScreens.Preview(this.config, composer, changedFlags);
                return B_2.a;
            }
            case 0: {
                final int changedFlags = r_2.M(this.flags | 0x1);
                WidgetScreens.Preview(this.config, composer, changedFlags);
                return B_2.a;
            }
        }
    }
}
