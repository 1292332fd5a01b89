package app.clock.worldclock;

import Bc.Function2;

import mc.Unit;

import p0.Composer;
import p0.ComposerImpl;

import ui.Surface;

import D1.DpSize;

import app.intent.LaunchIntents;

import x0.c_2;
import x0.d_2;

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

    public final WorldClockData state;

    /**
     * The constructor order differs from field declaration order (state comes third), so
     * positional callers must follow this signature.
     */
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

    @Override // Bc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) $composer;

        if (composerImpl.P($changed & 1, ($changed & 3) != 2)) {
            long backgroundColor = this.backgroundColor;
            long contentColor = this.contentColor;

            // The layout is built first and handed to Surface.card as its content. backgroundColor
            // is also passed on as the layout's last argument.
            c_2 cardLayout = d_2.d(2095917164, new WorldClockCardLayout(state, count,  padding, spacing, cornerRadius, elevation,
                    iconSize, textSize, lineSpacing, strokeWidth, alpha, backgroundColor), composerImpl);

            Surface.card( backgroundColor,  contentColor,  0.12f, null, null, cardLayout, composerImpl, 196992, 24);
            // Composed after the card, so the overlay sits in the same group right after it. Its
            // intent comes from LaunchIntents.getClockAppIntent.
            Surface.launchOverlay(null, new DpSize(backgroundColor), LaunchIntents.getClockAppIntent(), false, composerImpl, 0);
        } else {
            // Reached when composerImpl.P returns false; nothing is drawn in that case.
            composerImpl.S();
        }

        return Unit.INSTANCE;
    }
}
