/*
 * Declares the analog simple detail editor type and its shared SIMPLE_DETAIL instance, built from
 * a name, a SwitchLambda content function and DetailComposables.DEFAULT_STYLE as the host
 * composable.
 */
package app.picker2;

import app.presets.BaseWidgetEditor;
import composables.ComposableLambda;
import functions.Function1;

public final class AnalogSimpleDetailType extends BaseWidgetEditor {

    public static final AnalogSimpleDetailType SIMPLE_DETAIL = new AnalogSimpleDetailType("AnalogSimpleDetail", new SwitchLambda(0), DetailComposables.DEFAULT_STYLE);

    public AnalogSimpleDetailType(String name, Function1 composable, ComposableLambda hostComposable) {
        super(name, composable, hostComposable);
    }
}
