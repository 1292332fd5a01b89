package app.ui.artwork;

import Bc.Function3;

import app.util.Utils;

import I2.v_2;

import L0.F_2;

import mc.Unit;

import p0.Composer;
import p0.q_2;

import D1.DpSize;

import app.widget.support.f_2;

import ui.ArtworkBox;

/**
 * kind selects the body. 0 wraps PaletteBackground kind 1 in a box sized from the DpSize. Any
 * other value draws ArtworkBox on the palette background at 0.15f with PaletteBackground kind 0.
 */
public final class PaletteContent implements Function3 {
    public final int kind;
    public final Palette palette;

    public PaletteContent(Palette palette, int i) {
        this.kind = i;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                DpSize dpSize = (DpSize) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // Bits 1-2 (mask 6) are filled only when the caller left them clear: 4 if f
                // accepts the size, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((q_2) composer).f(dpSize.a) ? 4 : 2;
                }
                // Mask 19 is binary 10011, so this is false only when bits 4, 1 and 0 read 1, 1, 0
                // (value 18).
                boolean z = (intValue & 19) != 18;
                q_2 composer2 = (q_2) composer;
                if (composer2.P(intValue & 1, z)) {
                    f_2.a(Utils.sizeToModifier(dpSize.a), L2.c_2.g, x0.d_2.d(-856274020, new PaletteBackground(dpSize, this.palette, 1), composer2), composer2, 384, 0);
                } else {
                    composer2.S();
                }
                return Unit.INSTANCE;
            }
            default: {
                DpSize dpSize2 = (DpSize) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((q_2) composer3).f(dpSize2.a) ? 4 : 2;
                }
                boolean z = (intValue2 & 19) != 18;
                q_2 composer4 = (q_2) composer3;
                if (composer4.P(intValue2 & 1, z)) {
                    // The flag argument keeps bits 1-3 of the incoming value (mask 14) and ORs in
                    // the fixed bits 0x30d80.
                    ArtworkBox.draw(dpSize2.a, F_2.c(this.palette.background), 0.15f, v_2.a, L2.c_2.f, x0.d_2.d(-1426838622, new PaletteBackground(dpSize2, this.palette, 0), composer4), composer4, (intValue2 & 14) | 0x30d80, 0);
                } else {
                    composer4.S();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
