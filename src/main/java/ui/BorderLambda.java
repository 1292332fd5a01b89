/*
 * Holds the arguments of one WidgetContent.borderContent call and replays it on each invoke
 * against the Composer supplied, in the shape of a Compose restart lambda. The stored flags have
 * bit 1 set before conversion through ComposeUtils.changedFlags, while color goes through
 * unchanged as the final argument. The integer passed to invoke is only cast, not used.
 */
package ui;

import functions.Function2;

import widget.GlanceContext;

import alignment.AlignmentType;

import core.Unit;

import compose.ComposeUtils;
import compose.Composer;

import composables.ComposableLambda;

public final class BorderLambda implements Function2 {

    public final long first;

    public final long second;

    public final float ratio;

    public final GlanceContext text;

    public final AlignmentType source;

    public final ComposableLambda modifier;

    public final int flags;

    public final int color;

    public BorderLambda(long first, long second, float ratio, GlanceContext glanceContext, AlignmentType alignmentType, ComposableLambda composableLambda, int flags, int color) {
        this.first = first;
        this.second = second;
        this.ratio = ratio;
        this.text = glanceContext;
        this.source = alignmentType;
        this.modifier = composableLambda;
        this.flags = flags;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets the lowest bit before conversion, so stored flags of 6 become 7 and 7
        // stays 7.
        int changed = ComposeUtils.changedFlags(this.flags | 1);
        ComposableLambda composableLambda = this.modifier;
        int i = this.color;
        // Argument order matters here: the converted changed value comes right after the Composer
        // and the stored color is placed last.
        WidgetContent.borderContent(this.first, this.second, this.ratio, this.text, this.source, composableLambda, composer, changed, i);
        return Unit.INSTANCE;
    }
}
