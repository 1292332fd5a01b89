/*
 * Keeps the arguments of one WorldClockCityField call so the Compose runtime can replay it as a
 * restart block. invoke casts its first argument to the Composer and calls WorldClockCityField
 * again with the captured values. s6 goes back as the change mask after passing through
 * updateChangedFlags, and s7 goes through unchanged as the final int.
 */
package app.worldclock;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ChipLambda implements Function2 {
    public final int $effectorMask;
    public final String s1;
    public final WorldClockCity s2;
    public final Modifier s3;
    public final String s4;
    public final boolean s5;
    public final Function1 onSelected;
    public final int s6;
    public final int s7;

    public ChipLambda(String s1, WorldClockCity s2, Modifier s3, String s4, boolean s5, Function1 onSelected, int s6, int s7, int $effectorMask) {
        this.$effectorMask = $effectorMask;
        this.s1 = s1;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
        this.onSelected = onSelected;
        this.s6 = s6;
        this.s7 = s7;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (this.$effectorMask) {
            case 0: {
                // s6 is the caller's original change mask. OR-ing in 1 sets bit 0, the same bit
                // composables test as dirty & 1 when deciding whether they must compose.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.s6 | 1);
                WorldClockComposablesKt.WorldClockCityField(this.s1, this.s2, this.s3, this.s4, this.s5, this.onSelected, composer, changed, this.s7);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.s6 | 1);
                WorldClockComposablesKt.WorldClockCityField(this.s1, this.s2, this.s3, this.s4, this.s5, this.onSelected, composer, changed, this.s7);
                return Unit.INSTANCE;
            }
        }
    }
}
