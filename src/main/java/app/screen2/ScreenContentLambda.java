package app.screen2;

import E0.v_2;

import java.util.List;

import mc.Unit;

import p0.Composer;

/**
 * Replays the stored slider arguments as a two-argument call. Only the first argument is read, as
 * a Composer. The flags always come from p0.r_2.M(49). The constructor's sat becomes $value.
 */
public final class ScreenContentLambda implements Bc.Function2 {
    public final Bc.Function1 $onChange;
    public final List $options;
    public final v_2 $modifier;
    public final String $title;
    public final float $value;

    public ScreenContentLambda(v_2 modifier, String title, float sat,
                               Bc.Function1 onChange, List options, int changed) {
        this.$modifier = modifier;
        this.$title = title;
        this.$value = sat;
        this.$onChange = onChange;
        this.$options = options;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        int $changed = p0.r_2.M(49);
        ColorPicker.ColorSliderRow(
                $modifier, $title, $value, $onChange, $options, $composer, $changed
        );
        return Unit.a;
    }
}
