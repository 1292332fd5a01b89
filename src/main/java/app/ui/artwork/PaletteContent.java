/*
 * A composable lambda that takes a DpSize, a Composer and change flags. It lays out a palette
 * either as a centered Glance Box sized to the DpSize, or as an ArtworkBox filled with the
 * palette's background color and aligned center-start. Each layout wraps a PaletteBackground of
 * the other kind: layout kind 0 uses PaletteBackground kind 1, and the other layout uses kind 0.
 */
package app.ui.artwork;

import kotlin.jvm.functions.Function3;

import app.util.Utils;

import androidx.glance.GlanceModifier;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.DpSize;

import androidx.glance.layout.BoxKt;

import ui.ArtworkBox;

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
                // Bits 1-2 (mask 6) are filled only when the caller left them clear: 4 if changed
                // accepts the size, otherwise 2.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(PaletteCalls.packed(dpSize)) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, and only a result of exactly 18 permits skipping.
                // For example, if the caller passes 16 and the size is unchanged, the value
                // becomes 16|2 = 18, so the group may skip. If changed returns true, the value is
                // 16|4 = 20, and 20&19 = 16, so the body runs.
                boolean z = (intValue & 19) != 18;
                Composer composer2 = composer;
                if (composer2.shouldExecute(z, intValue & 1)) {
                    BoxKt.Box(Utils.sizeToModifier(PaletteCalls.packed(dpSize)), androidx.glance.layout.Alignment.Companion.getCenter(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-856274020, true, new PaletteBackground(dpSize, this.palette, 1), composer2, 54), composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                DpSize dpSize2 = (DpSize) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer3.changed(PaletteCalls.packed(dpSize2)) ? 4 : 2;
                }
                boolean z = (intValue2 & 19) != 18;
                Composer composer4 = composer3;
                if (composer4.shouldExecute(z, intValue2 & 1)) {
                    // Masking with 14 forwards the size's change bits (bits 1-3) into ArtworkBox's
                    // flags, next to fixed flag bits.
                    ArtworkBox.draw(PaletteCalls.packed(dpSize2), ColorKt.Color(this.palette.background), 0.15f, GlanceModifier.Companion, androidx.glance.layout.Alignment.Companion.getCenterStart(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1426838622, true, new PaletteBackground(dpSize2, this.palette, 0), composer4, 54), composer4, (intValue2 & 14) | 0x30d80, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
