/*
 * Composable content for the meter card. It shrinks the incoming size by a padding and hands a
 * remembered LegendContent to Utils.ContentBox. The field named color holds that packed size.
 * GaugeKt.Meter fills radius, strokeWidth, gap and inset with the palette's second to fifth
 * colors. LegendContent is rebuilt only when one of its inputs changed or nothing has been
 * remembered yet.
 */
package app.ui2;

import android.content.Context;

import app.config.CountDownData;
import app.util.Utils;

import core.Unit;

import functions.Function1;
import functions.Function2;

import runtime.Composer;
import runtime.Composer2;
import runtime.ComposerEmpty;

import sizing.CellSizeCalculator;

import unit.DpSize;

public final class GaugeContentLambda implements Function2 {
    public final long color;
    public final Context context;
    public final CountDownData data;
    public final long gap;
    public final long inset;
    public final long radius;
    public final long strokeWidth;

    public GaugeContentLambda(long color, long radius, long strokeWidth, long gap, long inset, CountDownData countDownData, Context context) {
        this.color = color;
        this.context = context;
        this.radius = radius;
        this.strokeWidth = strokeWidth;
        this.gap = gap;
        this.inset = inset;
        this.data = countDownData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        Composer2 composer2 = (Composer2) composer;
        if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            long size = this.color;
            // Padding width is a tenth of the height and padding height a fifteenth. For 200x150
            // dp this gives 15x10, so the inner size is 170x130.
            long padding = CellSizeCalculator.sizeOf(DpSize.height(size) / 10, DpSize.height(size) / 15);
            long innerSize = CellSizeCalculator.sizeOf(DpSize.width(size) - (DpSize.width(padding) * 2), DpSize.height(size) - (DpSize.height(padding) * 2));
            // The non-short-circuit | makes every changed check run on each pass, instead of
            // stopping at the first true one.
            boolean changed = composer2.changedInstance(this.context) | composer2.changedLong(this.radius) | composer2.changedLong(this.strokeWidth) | composer2.changedLong(this.gap) | composer2.changedLong(this.inset) | composer2.changedInstance(this.data);
            long radius = this.radius;
            long strokeWidth = this.strokeWidth;
            long gap = this.gap;
            long inset = this.inset;
            CountDownData countDownData = this.data;
            Object remembered = composer2.rememberedValue();
            if (changed || remembered == ComposerEmpty.VALUE) {
                remembered = new LegendContent(this.context, radius, strokeWidth, gap, inset, countDownData);
                // Stored so that later passes with equal inputs reuse the same instance.
                composer2.updateRememberedValue(remembered);
            }
            Utils.ContentBox(innerSize, null, (Function1) remembered, composer2, 0, 2);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
