/*
 * Replays a WidgetContent.paintContent call with three stored longs, a scale and flags against the
 * Composer passed to invoke. The changed value is computed each time from the constant 1, while
 * the stored flags go last unchanged.
 */
package ui;

import functions.Function2;

import core.Unit;

import compose.ComposeUtils;
import compose.Composer;

public final class PaintLambda implements Function2 {

    public final long first;

    public final long second;

    public final long third;

    public final float scale;

    public final int flags;

    public PaintLambda(long first, long second, long third, float scale, int changed, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.scale = scale;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Computed from the constant 1 on every call, independent of the integer passed to invoke.
        int changed = ComposeUtils.changedFlags(1);
        float scale = this.scale;
        int i = this.flags;
        WidgetContent.paintContent(this.first, this.second, this.third, scale, composer, changed, i);
        return Unit.INSTANCE;
    }
}
