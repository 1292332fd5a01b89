/*
 * Replays WidgetContent.paramsContent with ContentScale.INSTANCE as its first argument, followed
 * by the stored enabled, level, content lambda and flags, against the Composer passed to invoke.
 * The changed value comes from the constant 3073 through ComposeUtils.changedFlags. The caller's
 * integer is only cast, which throws on null.
 */
package ui;

import functions.Function2;

import widget.ContentScale;

import core.Unit;

import compose.ComposeUtils;
import compose.Composer;

import composables.ComposableLambda;

public final class ParamsLambda implements Function2 {

    public final boolean enabled;

    public final int level;

    public final ComposableLambda modifier;

    public final int flags;

    public ParamsLambda(boolean enabled, int level, ComposableLambda composableLambda, int changed, int flags) {
        this.enabled = enabled;
        this.level = level;
        this.modifier = composableLambda;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.changedFlags(3073);
        // The same singleton instance is passed on every call, so no scale value is stored per
        // lambda.
        ContentScale contentScale = ContentScale.INSTANCE;
        ComposableLambda composableLambda = this.modifier;
        int i = this.flags;
        WidgetContent.paramsContent(contentScale, this.enabled, this.level, composableLambda, composer, changed, i);
        return Unit.INSTANCE;
    }
}
