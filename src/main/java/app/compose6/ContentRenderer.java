package app.compose6;

import Bc.Function2;

import E0.AdSettings;

import H1.ResourceProvider;

import L0.SharedState;

import mc.Unit;

import p0.Composer;
import p0.ComposeUtils;
import p0.MutableState;

import x0.ComposableLambda;

/**
 * Restart callback that re-runs ContentComposables.render with the arguments captured at
 * construction and returns Unit.
 */
public final class ContentRenderer implements Function2 {
    public final MutableState $animating$delegate;
    public final AdSettings $animationSpec;
    public final ComposableLambda $content;
    public final long $contentColor;
    public final long $containerColor;
    public final ComposableLambda $description;
    public final long $descriptionColor;
    public final float $elevation;
    public final long $focusedColor;
    public final ResourceProvider $shape;
    public final SharedState $shared;
    public final ComposableLambda $tail;
    public final ComposableLambda $title;
    public final int $$changed;

    /**
     * Arguments follow render's parameter order. The four colors are all long, so swapping two of
     * them still compiles and silently changes which slot gets which color.
     */
    public ContentRenderer(MutableState animating, ComposableLambda content, AdSettings animationSpec, ComposableLambda tail, ComposableLambda title, ComposableLambda description, SharedState shared, long descriptionColor, long containerColor, long contentColor, long focusedColor, float elevation, ResourceProvider shape, int changed) {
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
        // Bit 0 is set on the captured flags every time before they go back to render.
        int changed = ComposeUtils.markChanged(this.$$changed | 1);
        float elevation = this.$elevation;
        ResourceProvider shape = this.$shape;
        ContentComposables.render(this.$animating$delegate, this.$content, this.$animationSpec, this.$tail, this.$title, this.$description, this.$shared, this.$descriptionColor, this.$containerColor, this.$contentColor, this.$focusedColor, elevation, shape, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
