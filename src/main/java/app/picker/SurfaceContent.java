/*
 * Deferred call to CollectionUtils.surface. The modifier, width, height, radius and content are
 * stored at construction and passed through unchanged each time invoke runs with a Composer.
 */
package app.picker;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.layout.CollectionUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SurfaceContent implements Function2 {
    public final float $height;
    public final Function2 $content;
    public final Modifier $modifier;
    public final float $radius;
    public final float $width;

    /**
     * changed is accepted but never stored. invoke always passes RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public SurfaceContent(Modifier modifier, float width, float height, float radius, Function2 content, int changed) {
        this.$modifier = modifier;
        this.$width = width;
        this.$height = height;
        this.$radius = radius;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; it is unboxed and its value ignored, so the
        // caller's flags never reach surface.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        float radius = this.$radius;
        Function2 content = this.$content;
        // Width, height and radius are passed in the same order the constructor takes them.
        CollectionUtils.surface(this.$modifier, this.$width, this.$height, radius, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
