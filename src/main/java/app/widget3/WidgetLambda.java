/*
 * Composable body for a stored ScreenConfig. Kind 0 draws contentWidget with the whole config;
 * every other kind draws paletteContent with only the config's palette. Both pass 0 as their own
 * changed flags.
 */
package app.widget3;

import functions.Function2;

import app.theme.ScreenConfig;

import core.Unit;

import runtime.Composer;
import runtime.Composer2;

public final class WidgetLambda implements Function2 {
    public final int kind;
    public final ScreenConfig target;

    public WidgetLambda(ScreenConfig target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        int value = (Integer) p2;
        switch(kind) {
            case 0 : {
                // Skips only when the low two bits equal 2. For example, value 2 skips, while 0, 1
                // or 3 runs.
                boolean enabled = (value & 3) != 2;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(value & 1, enabled)) WidgetContentKt.contentWidget(target, composer2, 0);
                else composer2.skipToGroupEnd();
                break;
            }
            default : {
                boolean enabled = (value & 3) != 2;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(value & 1, enabled)) WidgetContentKt.paletteContent(target.palette, composer2, 0);
                else composer2.skipToGroupEnd();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
