/*
 * A restart lambda for the world clock content. It keeps every argument of
 * WorldClockComposables.worldClockContent, including a caller-chosen modifier, and on invoke calls
 * that function again with them and the given composer. Unlike WorldClockCardLayout, it does no
 * skip check and computes no padding; the modifier is used as stored.
 */
package app.clock.worldclock;

import kotlin.jvm.functions.Function2;

import androidx.glance.GlanceModifier;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Повторный вызов содержимого мировых часов с сохранёнными параметрами
public final class WorldClockCardLambda implements Function2 {

    public final float alpha;
    public final float cornerRadius;
    public final int count;
    public final float elevation;
    /**
     * Stored as given, whereas WorldClockCardLayout builds its modifier from the card size.
     */
    public final GlanceModifier modifier;
    public final float iconSize;
    public final float lineSpacing;
    public final float padding;
    public final float spacing;
    public final WorldClockData state;
    public final float strokeWidth;
    public final float textSize;

    public WorldClockCardLambda(WorldClockData state, int count, float padding, float spacing,
                                float cornerRadius, float elevation, float iconSize, float textSize,
                                float lineSpacing, float strokeWidth, float alpha,
                                GlanceModifier modifier, int mode) {
        this.state = state;
        this.count = count;
        this.padding = padding;
        this.spacing = spacing;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.iconSize = iconSize;
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.modifier = modifier;
    }

    @Override // Bc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is read and dropped; updateChangedFlags(1) is a fixed value, so
        // worldClockContent gets the same flags on every call, whatever the caller passed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        WorldClockData worldClockData = state;
        int count = this.count;
        float padding = this.padding;
        float spacing = this.spacing;
        float cornerRadius = this.cornerRadius;
        float elevation = this.elevation;
        float iconSize = this.iconSize;
        float textSize = this.textSize;
        float lineSpacing = this.lineSpacing;
        float strokeWidth = this.strokeWidth;
        float alpha = this.alpha;
        GlanceModifier modifier = this.modifier;
        // Arguments keep constructor order; the last one is a fixed 0, the same as in
        // WorldClockCardLayout.
        WorldClockComposables.worldClockContent(worldClockData, count, padding, spacing, cornerRadius, elevation, iconSize, textSize, lineSpacing, strokeWidth, alpha, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
