/*
 * Restartable body for one of three picker composables. invoke takes a Composer and an int,
 * unboxes the int and ignores it, then calls PickerCalls.sliderContent, paletteRow or rgbSliders
 * with the captured modifier, color and change callback. The recompose flags come from the
 * captured $changed value instead of the int argument. Any variant other than 0 or 1 renders
 * rgbSliders.
 */
package app.picker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.Modifier;




import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PickerComposable implements Function2 {
    // Selects which composable this lambda renders
    public final int variant;
    /**
     * Flags captured when the lambda is built; every invoke reuses them unchanged.
     */
    public final int $changed;
    public final long $color;
    public final Function1 $onChange;
    public final Modifier $modifier;

    /**
     * Argument order differs from field order: modifier, color, onChange, changed, and variant
     * comes last.
     */
    public PickerComposable(Modifier modifier, long color, Function1 onChange, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$color = color;
        this.$onChange = onChange;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The first argument must be a Composer and the second a Number, or the casts
                // throw ClassCastException.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags. Every variant does the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                long color = this.$color;
                Function1 onChange = this.$onChange;
                PickerCalls.sliderContent(this.$modifier, color, onChange, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                long color2 = this.$color;
                Function1 onChange2 = this.$onChange;
                PickerCalls.paletteRow(this.$modifier, color2, onChange2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Example: variant 2, 5 or -1 all reach this branch.
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                long color3 = this.$color;
                Function1 onChange3 = this.$onChange;
                PickerCalls.rgbSliders(this.$modifier, color3, onChange3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
