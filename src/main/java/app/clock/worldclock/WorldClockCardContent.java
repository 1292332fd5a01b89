/*
 * A composable lambda that draws the world clock card. When the composer executes, it remembers a
 * WorldClockCardLayout lambda built from the stored sizes and state, and hands it to Surface.card
 * together with the two colours. It then emits a scaled image whose size comes from
 * WorldClockCardCalls.dpSize and whose intent is the clock app intent. The one backgroundColor
 * long feeds three places: the card's first argument, the layout's size value and dpSize. Every
 * other field is only forwarded to the layout.
 */
package app.clock.worldclock;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import ui.Surface;

import app.worldclock.CityRowCalls;

import app.intent.LaunchIntents;

import androidx.compose.runtime.internal.ComposableLambdaKt;

// Содержимое карточки мировых часов
public final class WorldClockCardContent implements Function2 {

    public final long backgroundColor;
    public final long contentColor;
    public final int count;
    public final float cornerRadius;
    public final float elevation;
    public final float iconSize;
    public final float alpha;
    public final float lineSpacing;
    public final float padding;
    public final float spacing;
    public final float textSize;
    public final float strokeWidth;

    /**
     * Forwarded to the layout lambda; invoke reads nothing from it directly.
     */
    public final WorldClockData state;

    public WorldClockCardContent(long backgroundColor, long contentColor, WorldClockData state, int count,
                                 float padding, float spacing, float cornerRadius, float elevation,
                                 float iconSize, float textSize, float lineSpacing, float strokeWidth,
                                 float alpha) {
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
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
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        Composer composerImpl = $composer;

        // The low two bits of $changed and bit 0 let the composer skip this body when nothing has
        // changed.
        if (composerImpl.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            long backgroundColor = this.backgroundColor;
            long contentColor = this.contentColor;

            // Remembered under a fixed key with tracking on, so recompositions keep one lambda
            // object and refresh its captured block instead of creating a new composable.
            Function2 cardLayout = ComposableLambdaKt.rememberComposableLambda(2095917164, true, new WorldClockCardLayout(state, count,  padding, spacing, cornerRadius, elevation,
                    iconSize, textSize, lineSpacing, strokeWidth, alpha, backgroundColor), composerImpl, 0);

            Surface.card( backgroundColor,  contentColor,  0.12f, null, null, cardLayout, composerImpl, 196992, 24);
            // Composed after the card, so the overlay sits in the same group right after it. Its
            // intent comes from LaunchIntents.getClockAppIntent; Surface.launchOverlay is ui ScaledImage.
            CityRowCalls.scaledImage(null, WorldClockCardCalls.dpSize(backgroundColor), LaunchIntents.getClockAppIntent(), false, composerImpl, 0);
        } else {
            // Reached when shouldExecute returns false; nothing is drawn in that case.
            composerImpl.skipToGroupEnd();
        }

        // Unit is returned on both the drawing path and the skipping path.
        return Unit.INSTANCE;
    }
}
