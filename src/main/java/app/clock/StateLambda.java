package app.clock;

import Bc.n_2;

import ads2.PairKey;

import mc.B_2;

import p0.m_2;
import p0.q_2;
import p0.r_2;

public final class StateLambda implements n_2 {
    public final int mode;
    public final Object target;
    public final C.L1_2 padding;
    public final float weight;
    public final a3.y_2 style;

    /**
     * Always selects mode 0, which passes target itself rather than one half of a pair.
     */
    public StateLambda(final Object target, final C.L1_2 padding, final float weight, final a3.y_2 style, final int changed) {
        this.mode = 0;
        this.target = target;
        this.padding = padding;
        this.weight = weight;
        this.style = style;
    }

    /**
     * Mode 1 renders target's first and any other nonzero mode its second; both need target to be
     * a PairKey.
     */
    public StateLambda(final Object o, final C.L1_2 padding, final float n, final a3.y_2 style, final int mode, final byte b) {
        this.mode = mode;
        this.target = o;
        this.padding = padding;
        this.weight = n;
        this.style = style;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Default covers every mode other than 0 and 1.
        switch (this.mode) {
            case 0: {
                // Mode 0 passes r_2.M(0x1) and calls Content without the P check.
                final int changedFlags = r_2.M(0x1);
                ClockItems.ClockItemContent(this.target, this.padding, this.weight, this.style, (m_2)o, changedFlags);
                return B_2.a;
            }
            default: {
                if (!((q_2)o).P((int)o2 & 0x1, ((int)o2 & 0x3) != 0x2)) {
                    ((q_2)o).S();
                    return B_2.a;
                }
                // A target that is not a PairKey throws ClassCastException here.
                ClockItems.ClockItemContent(((PairKey) this.target).second, this.padding, this.weight, this.style, (q_2)o, 0);
                return B_2.a;
            }
            case 1: {
                if (!((q_2)o).P((int)o2 & 0x1, ((int)o2 & 0x3) != 0x2)) {
                    ((q_2)o).S();
                    return B_2.a;
                }
                ClockItems.ClockItemContent(((PairKey) this.target).first, this.padding, this.weight, this.style, (q_2)o, 0);
                return B_2.a;
            }
        }
    }
}
