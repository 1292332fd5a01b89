/*
 * Lays out the world clock card's inner content. When the composer executes, it builds a
 * fill-max-size modifier and adds padding worked out as fixed fractions of the width and height
 * packed in timeMillis. It then calls WorldClockComposables.worldClockContent with that modifier
 * and all the other stored values. WorldClockCardContent creates it and passes its backgroundColor
 * as timeMillis.
 */
package app.clock.worldclock;

import kotlin.jvm.functions.Function2;

import androidx.glance.GlanceModifier;
import androidx.glance.layout.SizeModifiersKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;



// Раскладка содержимого карточки мировых часов: отступы считаются от размера карточки
public final class WorldClockCardLayout implements Function2 {
    public final float alpha;
    public final float cornerRadius;
    public final int count;
    public final float elevation;
    public final float iconSize;
    public final float lineSpacing;
    public final float padding;
    public final float spacing;
    public final WorldClockData state;
    public final float strokeWidth;
    public final float textSize;
    /**
     * Holds a packed width and height, not a time; this class never reads it as milliseconds.
     */
    public final long timeMillis;

    public WorldClockCardLayout(WorldClockData state, int count, float padding, float spacing,
                                float cornerRadius, float elevation, float iconSize, float textSize,
                                float lineSpacing, float strokeWidth, float alpha, long timeMillis) {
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
        this.timeMillis = timeMillis;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        Composer composerImpl = $composer;
        // The padding below is only computed inside this branch, so a skip also saves that work.
        if (composerImpl.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The padding call below takes this modifier as its base.
            GlanceModifier fillModifier = SizeModifiersKt.fillMaxSize(GlanceModifier.Companion);

            // width and height are the same long; dpWidth and dpHeight pull the two components
            // out of it.
            long width = this.timeMillis;
            long height = this.timeMillis;
            // Padding scales with the card: horizontal 5.5% of its width, vertical 5.2% of its
            // height. For 200 by 100, that gives 11 and 5.2.
            float horizontalPadding = WorldClockCardCalls.dpWidth(width) * 0.055f;
            // The two factors differ, so a 100 by 100 card gets 5.5 horizontally but only 5.2
            // vertically.
            float verticalPadding = WorldClockCardCalls.dpHeight(height) * 0.052f;

            GlanceModifier modifier = WorldClockCardCalls.padding(fillModifier,  horizontalPadding,  verticalPadding);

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
            // Flags are passed as 0 and 0 rather than the caller's $changed.
            WorldClockComposables.worldClockContent(worldClockData, count, padding, spacing, cornerRadius, elevation, iconSize, textSize, lineSpacing, strokeWidth, alpha, modifier, composerImpl, 0, 0);
        } else {
            // No modifier is built and worldClockContent is not called on this path.
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
