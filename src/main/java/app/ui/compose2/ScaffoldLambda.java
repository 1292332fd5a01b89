package app.ui.compose2;

import Bc.n_2;

import app.widget7.WidgetContentDefinition;

import ipod.Ipod;

import mc.B_2;

import p0.m_2;
import p0.r_2;

/**
 * Holds state, viewModel and flags so Content can be called again with the same arguments.
 */
public final class ScaffoldLambda implements n_2 {
    public final int mode;
    public final WidgetContentDefinition state;
    public final Ipod viewModel;
    public final int flags;

    public ScaffoldLambda(WidgetContentDefinition state, Ipod viewModel, int i, int mode) {
        this.mode = mode;
        this.state = state;
        this.viewModel = viewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int n = this.mode;
        final m_2 composer = (m_2)o;
        // Both branches make the identical call, so mode never changes the result.
        switch (n) {
            default: {
                // Bit 0x1 is always forced on; e.g. flags 6 becomes 7 before r_2.M.
                final int changedFlags = r_2.M(this.flags | 0x1);
                WidgetScreens.Content(this.state, this.viewModel, composer, changedFlags);
                return B_2.a;
            }
            case 0: {
                final int changedFlags = r_2.M(this.flags | 0x1);
                WidgetScreens.Content(this.state, this.viewModel, composer, changedFlags);
                return B_2.a;
            }
        }
    }
}
