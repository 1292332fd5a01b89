package app.ui.artwork;

import Bc.Function2;
import Bc.k_2;

import Ic.J_2;

import mc.Unit;

import p0.e1_2;
import p0.l;
import p0.Composer;
import p0.q_2;
import p0.r_2;

import app.compose2.MultiplexLambda;

import app.util2.CommonHelpers;

import app.util.Utils;

import D1.DpSize;

/**
 * kind 0 lays the palette out through a remembered LeftRightLayout. Any other value draws
 * MultiplexLambda content over the size.
 */
public final class PaletteBackground implements Function2 {
    public final int kind;
    public final DpSize size;
    public final Palette palette;

    public PaletteBackground(DpSize dpSize, Palette palette, int kind) {
        this.kind = kind;
        this.size = dpSize;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // This is false only when the low two bits are exactly binary 10 (value 2).
                boolean z = (intValue & 3) != 2;
                q_2 composer2 = (q_2) composer;
                if (composer2.P(intValue & 1, z)) {
                    long j = this.size.a;
                    Palette palette = this.palette;
                    boolean changed = composer2.g(palette);
                    Object remembered = composer2.M();
                    // A new LeftRightLayout is built only when g flags the palette or M returns
                    // l.a. Otherwise the stored instance is reused, so the palette value decides
                    // when rebuilding happens.
                    if (changed || remembered == l.a) {
                        remembered = new LeftRightLayout(palette, 1);
                        composer2.k0(remembered);
                    }
                    Utils.ContentBox(j, null, (k_2) remembered, composer2, 0, 2);
                } else {
                    composer2.S();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean z = (intValue & 3) != 2;
                q_2 composer3 = (q_2) composer;
                if (composer3.P(intValue & 1, z)) {
                    e1_2 localSize = I2.m_2.a;
                    // The group key, the MultiplexLambda selector 12 and the flag value 56 are
                    // fixed for this branch.
                    r_2.a(CommonHelpers.executeForTime(J_2.V(1.0f, this.size.a), localSize), x0.d_2.d(-826724644, new MultiplexLambda(this.palette, 12), composer3), composer3, 56);
                } else {
                    composer3.S();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
