/*
 * Provides one shared BaseWidgetEditor instance built from a fixed key, a LambdaGroup with
 * argument 21, and the Specs.secondary composable.
 */
package app.widget11;

import Bc.Function1;

import app.presets.BaseWidgetEditor;

import y.LambdaGroup;

public final class RatioSpec extends BaseWidgetEditor {
    public static final RatioSpec INSTANCE = new RatioSpec("02635a4e", new LambdaGroup(21), Specs.secondary);

    public RatioSpec(String key, Function1 action, x0.ComposableLambda content) {
        super(key, action, content);
    }
}
