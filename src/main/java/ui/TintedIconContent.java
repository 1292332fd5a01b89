/*
 * Draws two copies of one icon resource with two tints, the second sized by interpolating between
 * two dimensions packed in position. invoke skips its body when the Composer says no work is
 * needed. Otherwise, for each copy it reads the Context from the composition local, builds an
 * Icon, sets its tint from a stored color converted to ARGB, and draws it through
 * CellSizeCalculator.drawImage. The first copy takes its modifier from sizeToModifier(position);
 * the second takes a computed width and a height equal to the start value.
 */
package ui;

import functions.Function2;

import units.DpSize;

import app.util.Utils;

import widget.ComposeLocals;
import widget.ContentScale;
import widget.GlanceContext;
import widget.IconPainter;

import graphics.ColorKt;

import images.CellSizeCalculator;

import modifiers.ModifierFactory;

import android.content.Context;
import android.graphics.drawable.Icon;

import core.Unit;

import compose.CompositionLocal;
import compose.Composer;
import compose.ComposerImpl;

public final class TintedIconContent implements Function2 {

    /**
     * At 0 the second icon gets the start width and at 1 the end width; values outside that range
     * extrapolate past either bound.
     */
    public final float fraction;

    public final long position;

    public final long startTint;

    public final long endTint;

    public TintedIconContent(float fraction, long position, long startTint, long endTint) {
        this.position = position;
        this.fraction = fraction;
        this.startTint = startTint;
        this.endTint = endTint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit-packed changed value from the caller; only its low two bits are inspected below.
        int iIntValue = ((Integer) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Passes the low bit and whether the low two bits differ from 2; when shouldExecute
        // returns false, skipToGroupEnd keeps the previous output and nothing is drawn.
        if (!composerImpl.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ContentScale contentScale = ContentScale.INSTANCE;
        long j = this.position;
        // The first icon's modifier comes straight from the packed position value, with no
        // interpolation.
        GlanceContext glanceContextSizeToModifier = Utils.sizeToModifier(j);
        CompositionLocal compositionLocal = ComposeLocals.localContext;
        Context context = (Context) composerImpl.consume(compositionLocal);
        Icon iconCreateWithResource = Icon.createWithResource(context, 2131235137);
        // The first copy always uses startTint; endTint is applied only to the second.
        iconCreateWithResource.setTint(ColorKt.toArgb(this.startTint));
        CellSizeCalculator.drawImage(new IconPainter(iconCreateWithResource), null, glanceContextSizeToModifier, 0, null, composerImpl, 48, 24);
        // The second icon's width is interpolated between the start and end bounds by the fraction.
        float start = DpSize.start(j);
        // Width is start + (end - start) * fraction, so start 10, end 30 and fraction 0.25 give 10
        // + 20 * 0.25 = 15, with height set to the start value 10.
        GlanceContext glanceContextH0 = ModifierFactory.height(ModifierFactory.width(contentScale, (DpSize.end(j) - DpSize.start(j)) * this.fraction + start), DpSize.start(j));
        // The Context is read again for the second icon rather than reusing the first read.
        Context context2 = (Context) composerImpl.consume(compositionLocal);
        Icon iconCreateWithResource2 = Icon.createWithResource(context2, 2131235137);
        // Tinting a separate Icon object keeps the two tints independent of each other.
        iconCreateWithResource2.setTint(ColorKt.toArgb(this.endTint));
        CellSizeCalculator.drawImage(new IconPainter(iconCreateWithResource2), null, glanceContextH0, 0, null, composerImpl, 48, 24);
        return Unit.INSTANCE;
    }
}
