/*
 * Composable body that draws WidgetContentKt.onlyScreenContent for a stored ScreenConfig. Kind 0
 * and every other kind make the same call.
 */
package app.widget3;

import functions.Function2;

import app.theme.ScreenConfig;

import core.Unit;

import runtime.ComposeUtils;
import runtime.Composer;

public final class RenderLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final ScreenConfig target;

    public RenderLambda(ScreenConfig target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags come from the stored field with bit 1 set and passed through
        // updateChangedFlags. The p2 argument is only unboxed.
        int flags = ComposeUtils.updateChangedFlags(this.flags | 1);
        switch(this.kind) {
            case 0:
                WidgetContentKt.onlyScreenContent(target, composer, flags);
                return Unit.INSTANCE;
            default:
                WidgetContentKt.onlyScreenContent(target, composer, flags);
                return Unit.INSTANCE;
            
        }
    }
}
