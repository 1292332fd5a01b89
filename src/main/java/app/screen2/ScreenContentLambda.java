/*
 * Holds the arguments for one ColorPicker.ColorSliderRow call so that the call can be repeated
 * with only a Composer. The Integer argument to invoke is never read, and the flags are always
 * recomputed from updateChangedFlags(49).
 */
package app.screen2;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 $onChange;
    public final List $options;
    public final Modifier $modifier;
    public final String $title;
    public final float $value;

    public ScreenContentLambda(Modifier modifier, String title, float sat,
                               kotlin.jvm.functions.Function1 onChange, List options, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        // The float parameter named sat is stored as $value and becomes ColorSliderRow's third
        // argument.
        this.$value = sat;
        this.$onChange = onChange;
        this.$options = options;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        ColorPicker.ColorSliderRow(
                $modifier, $title, $value, $onChange, $options, $composer, $changed
        );
        return Unit.INSTANCE;
    }
}
