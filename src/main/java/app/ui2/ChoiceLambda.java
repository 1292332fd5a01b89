/*
 * Composable content lambda with two layouts, chosen by which constructor built it (kind). Kind 0
 * provides a DpSize made from the color field as the local size. It then renders a
 * ProgressIconContent built from fraction, tint, context and label. Kind 1 stacks two boxes of the
 * payload size: a top-aligned caption from RowLambda and a bottom-aligned PercentLabel. Both kinds
 * call skipToGroupEnd instead when shouldExecute returns false.
 */
package app.ui2;

import android.content.Context;

import alignment.AlignmentType;

import app.gauge.PercentLabel;
import app.util.Utils;
import app.widget.support.WidgetSupport;

import composable.ComposableLambdas;

import core.Unit;

import functions.Function2;

import glancewidget.ComposeLocals;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.Composer2;

import unit.DpSize;

public final class ChoiceLambda implements Function2 {
    public final int kind;
    public final long color;
    public final float fraction;
    public final String label;
    public final Object payload;
    public final long tint;

    public ChoiceLambda(long color, String label, float fraction, long tint, Context context) {
        this.kind = 0;
        this.color = color;
        this.label = label;
        this.fraction = fraction;
        this.tint = tint;
        this.payload = context;
    }

    /**
     * Here payload holds the DpSize that sizes both boxes, and color and tint are passed to both
     * children.
     */
    public ChoiceLambda(DpSize dpSize, String label, long color, long tint, float fraction) {
        this.kind = 1;
        this.payload = dpSize;
        this.label = label;
        this.color = color;
        this.tint = tint;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        switch (kind) {
            case 0: {
                Composer2 composer2 = (Composer2) composer;
                // shouldExecute gets bit 0 of the flags and whether the low two bits differ from
                // 2. With flags equal to 2, the second argument is false.
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The field named color is read as a packed size here, not as a color.
                    ComposeUtils.provide(ComposeLocals.localSize.provides(new DpSize(color)), ComposableLambdas.composableLambda(1982798148, new ProgressIconContent(fraction, tint, (Context) payload, label), composer2), composer2, 56);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer2 composer2 = (Composer2) composer;
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    WidgetSupport.renderBox(Utils.sizeToModifier(((DpSize) payload).packedValue), AlignmentType.top, ComposableLambdas.composableLambda(1489012640, new RowLambda(label, color, tint), composer2), composer2, 384, 0);
                    WidgetSupport.renderBox(Utils.sizeToModifier(((DpSize) payload).packedValue), AlignmentType.bottom, ComposableLambdas.composableLambda(1756284937, new PercentLabel(fraction, color, tint), composer2), composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
