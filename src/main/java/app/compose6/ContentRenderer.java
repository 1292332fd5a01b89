/*
 * Captures every argument of one ContentComposables.render call so Compose can run that call again
 * later. invoke receives the Composer, recomputes the change flags from the captured $$changed,
 * and forwards all captured values unchanged before returning Unit.
 */
package app.compose6;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.window.DialogProperties;

import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ContentRenderer implements Function2 {
    public final MutableState $animating$delegate;
    public final Modifier $animationSpec;
    public final ComposableLambda $content;
    public final long $contentColor;
    public final long $containerColor;
    public final ComposableLambda $description;
    public final long $descriptionColor;
    public final float $elevation;
    public final long $focusedColor;
    public final DialogProperties $shape;
    public final Shape $shared;
    public final ComposableLambda $tail;
    public final ComposableLambda $title;
    /**
     * Change bitmask from the original call; invoke derives the flags it passes on from this
     * value.
     */
    public final int $$changed;

    /**
     * Stores the arguments exactly as given; the parameter order differs from the field order, so
     * match by name when editing.
     */
    public ContentRenderer(MutableState animating, ComposableLambda content, Modifier animationSpec, ComposableLambda tail, ComposableLambda title, ComposableLambda description, Shape shared, long descriptionColor, long containerColor, long contentColor, long focusedColor, float elevation, DialogProperties shape, int changed) {
        this.$animating$delegate = animating;
        this.$content = content;
        this.$animationSpec = animationSpec;
        this.$tail = tail;
        this.$title = title;
        this.$description = description;
        this.$shared = shared;
        this.$descriptionColor = descriptionColor;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$focusedColor = focusedColor;
        this.$elevation = elevation;
        this.$shape = shape;
        this.$$changed = changed;
    }

    @Override // Bc.Function2
    public final Object invoke(Object composer, Object changedFlags) {
        // Sets the lowest bit of the saved flags before RecomposeScopeImplKt.updateChangedFlags
        // adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        float elevation = this.$elevation;
        DialogProperties shape = this.$shape;
        // Arguments follow render's parameter order, which matches the constructor's and not the
        // field declarations; the first argument is cast to Composer, so any other type throws
        // ClassCastException.
        ContentComposables.render(this.$animating$delegate, this.$content, this.$animationSpec, this.$tail, this.$title, this.$description, this.$shared, this.$descriptionColor, this.$containerColor, this.$contentColor, this.$focusedColor, elevation, shape, (Composer) composer, changed);
        // Function2 requires an object result, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
