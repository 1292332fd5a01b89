/*
 * Defines one shared TwoToneBase entry, DEFAULT, named "WorldClockEditor" and built from
 * SelectorLambda(16) and WorldClockComposables.cityListLambda; the constructor only forwards its
 * three arguments to the superclass.
 */
package app.clock.worldclock;

import app.config2.TwoToneBase;

import app.ui.artwork.SelectorLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class WorldClockEditorItem extends TwoToneBase {
    public static final WorldClockEditorItem DEFAULT = new WorldClockEditorItem("WorldClockEditor", new SelectorLambda(16), WorldClockComposables.cityListLambda);

    public WorldClockEditorItem(String str, Function1 function1, Function3 function3) {
        super(str, function1, function3);
    }

}
