/*
 * Replays a composable that takes two strings, chosen by $effectorMask. Modes 0 and 1 call
 * WorldClockCityPickerScreen and any other mode calls TitledText. No caller mask is stored, so
 * each call passes updateChangedFlags(1) as $changed.
 */
package app.worldclock;

import app.vip.VipScreensKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {
    public final int $effectorMask;
    public final String s1;
    public final String s2;

    /**
     * The mode is the third parameter and s2 the last one. The second int is ignored.
     */
    public ScreenLambda(String s1, int unused, int $effectorMask, String s2) {
        this.$effectorMask = $effectorMask;
        this.s1 = s1;
        this.s2 = s2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.$effectorMask;
        Composer composer = (Composer) p1;
        switch (mode) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                WorldClockComposablesKt.WorldClockCityPickerScreen(this.s1, this.s2, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                WorldClockComposablesKt.WorldClockCityPickerScreen(this.s1, this.s2, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                VipScreensKt.TitledText(this.s1, this.s2, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
