/*
 * Two composables for the countdown gauge. LabeledValue renders a ChartPanel centered in a box of
 * the current local size. Meter draws a card background scaled 3x from the local size, with a
 * GaugeContentLambda inside colored from the first five palette entries. Each opens a restart
 * group, computes its own change flags and skips its body when shouldExecute declines. After
 * endRestartGroup, each stores an update block capturing its arguments; Meter's block is
 * SwitchingLambda, which calls Meter again.
 */
package app.ui2;

import android.content.Context;

import alignment.AlignmentType;

import app.config.CountDownData;
import app.theme.CoverTransition;
import app.util.Utils;
import app.widget.support.WidgetSupport;
import app.widget7.WidgetPreviewKt;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import glancewidget.ComposeLocals;

import graphics.Color2;
import graphics.ColorKt;

import runtime.Composer;
import runtime.Composer2;
import runtime.RecomposeScope;

import ui.CardBackground;

import unit.DpSize;

public abstract class GaugeKt {
    public static final ComposableLambda cachedLambda = new ComposableLambda(new CoverTransition(5), false, 685864945);

    public static final void LabeledValue(final String value, final String label, final long color, final float fraction, Composer composer, final int changedFlags) {
        ((Composer2) composer).startRestartGroup(-2109296444);
        // Each parameter adds a pair of bits, the higher one when it changed and the lower one
        // otherwise: value 4/2, label 32/16, color 256/128, fraction 2048/1024. These are ORed
        // with the caller's flags.
        int flags = (((Composer2) composer).changed(value) ? 4 : 2) | changedFlags | (((Composer2) composer).changed(label) ? 32 : 16) | (((Composer2) composer).changedLong(color) ? 256 : 128) | (((Composer2) composer).changedFloat(fraction) ? 2048 : 1024);
        // 1171 masks bit 0 plus the four unchanged bits. When nothing changed and the caller
        // passed 0, flags is 2|16|128|1024 = 1170, so the second argument is false.
        if (((Composer2) composer).shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            Context context = (Context) ((Composer2) composer).consume(ComposeLocals.localContext);
            long size = ((DpSize) ((Composer2) composer).consume(ComposeLocals.localSize)).packedValue;
            WidgetSupport.renderBox(Utils.sizeToModifier(size), AlignmentType.center, ComposableLambdas.composableLambda(2080482214, new ChartPanel(size, value, fraction, color, context, label), (Composer2) composer), (Composer2) composer, 384, 0);
        } else {
            ((Composer2) composer).skipToGroupEnd();
        }
        RecomposeScope scope = ((Composer2) composer).endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ProgressIconContent(value, label, color, fraction, changedFlags);
        }
    }

    public static final void Meter(final CountDownData countDownData, Composer composer, final int changedFlags) {
        int flags;
        ((Composer2) composer).startRestartGroup(566083838);
        // Computed only when the caller left bits 1-2 clear. The 8 bit picks changedInstance over
        // changed for the data.
        if ((changedFlags & 6) == 0) {
            flags = (((changedFlags & 8) == 0 ? ((Composer2) composer).changed(countDownData) : ((Composer2) composer).changedInstance(countDownData)) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        if (((Composer2) composer).shouldExecute(flags & 1, (flags & 3) != 2)) {
            long size = ((DpSize) ((Composer2) composer).consume(ComposeLocals.localSize)).packedValue;
            long scaledSize = WidgetPreviewKt.scaleToFit(3.0f, size);
            Context context = (Context) ((Composer2) composer).consume(ComposeLocals.localContext);
            // palette.colors needs at least five entries. Index 0 is the background base, and
            // indexes 1 to 4 go to GaugeContentLambda.
            long baseColor = ColorKt.fromArgb(((Number) countDownData.palette.colors.get(0)).intValue());
            long secondColor = ColorKt.fromArgb(((Number) countDownData.palette.colors.get(1)).intValue());
            long thirdColor = ColorKt.fromArgb(((Number) countDownData.palette.colors.get(2)).intValue());
            long fourthColor = ColorKt.fromArgb(((Number) countDownData.palette.colors.get(3)).intValue());
            long fifthColor = ColorKt.fromArgb(((Number) countDownData.palette.colors.get(4)).intValue());
            // The background alpha is the base color's alpha times palette.alpha; for example, 1.0
            // x 0.5 gives 0.5.
            CardBackground.draw(scaledSize, Color2.withAlpha((float) (Color2.alpha(baseColor) * countDownData.palette.alpha), baseColor), 0.2f, null, null, ComposableLambdas.composableLambda(-1687264924, new GaugeContentLambda(scaledSize, secondColor, thirdColor, fourthColor, fifthColor, countDownData, context), (Composer2) composer), (Composer2) composer, 196992, 24);
        } else {
            ((Composer2) composer).skipToGroupEnd();
        }
        RecomposeScope scope = ((Composer2) composer).endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwitchingLambda(countDownData, changedFlags, 0);
        }
    }
}
