/*
 * A composable lambda that draws palette-driven content at a given size, in one of two ways chosen
 * by kind. Kind 0 passes the packed size and a remembered LeftRightLayout built from the palette
 * to Utils.ContentBox. Any other kind provides a value derived from the size to Glance's LocalSize
 * and renders a remembered MultiplexLambda over the palette inside that provider. PaletteContent
 * creates both variants as the inner content of its own two layouts.
 */
package app.ui.artwork;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.CompositionLocalKt;

import kotlin.Unit;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose2.MultiplexLambda;

import app.util2.CommonHelpers;

import app.util.Utils;

import androidx.compose.ui.unit.DpSize;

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
                // Low bits equal to 2 mark the call as unchanged in Compose's encoding. This
                // allows shouldExecute to refuse, so that skipToGroupEnd keeps the previous
                // output.
                boolean z = (intValue & 3) != 2;
                Composer composer2 = composer;
                if (composer2.shouldExecute(z, intValue & 1)) {
                    long j = PaletteCalls.packed(this.size);
                    Palette palette = this.palette;
                    boolean changed = composer2.changed(palette);
                    Object remembered = composer2.rememberedValue();
                    // A new LeftRightLayout is built only when changed flags the palette or the
                    // remembered value is Empty. Otherwise the stored instance is reused, so the palette value decides
                    // when rebuilding happens.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new LeftRightLayout(palette, 1);
                        composer2.updateRememberedValue(remembered);
                    }
                    Utils.ContentBox(j, null, (Function1) remembered, composer2, 0, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean z = (intValue & 3) != 2;
                Composer composer3 = composer;
                if (composer3.shouldExecute(z, intValue & 1)) {
                    ProvidableCompositionLocal localSize = CompositionLocalsKt.getLocalSize();
                    // Content composed inside this provider sees the value built from
                    // PaletteCalls.scaled(1.0f, size) as LocalSize, in place of the outer one. The
                    // inner lambda is remembered under a fixed key, so recompositions reuse it.
                    CompositionLocalKt.CompositionLocalProvider(CommonHelpers.executeForTime(PaletteCalls.scaled(1.0f, this.size), localSize), (Function2) ComposableLambdaKt.rememberComposableLambda(-826724644, true, new MultiplexLambda(this.palette, 12), composer3, 54), composer3, 56);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
