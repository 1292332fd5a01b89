/*
 * Sized composable that draws a centred box filling a given DpSize. The box is padded with a
 * palette background colour and holds one of two fixed contents. Kind 0 pairs background2 with
 * primaryBoxContent; every other kind pairs background1 with secondaryBoxContent.
 */
package app.widget3;

import functions.Function3;

import dimension.DpSize;

import color.ColorKt;

import alignment.AlignmentType;

import app.theme.ScreenPalette;
import app.ui.helpers.UiSupportKt;
import app.util.Utils;
import app.widget.support.WidgetSupport;

import modifier.GlanceContext;

import core.Unit;

import runtime.Composer;
import runtime.Composer2;

public final class SizedLambda implements Function3 {
    public final int kind;
    public final ScreenPalette state;

    public SizedLambda(ScreenPalette state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        DpSize size = (DpSize) p1;
        Composer composer = (Composer) p2;
        int value = (Integer) p3;
        switch(kind) {
            case 0 : {
                // When bits 1 and 2 of value are both clear, the size's change state is unknown.
                // The composer is then asked: 4 is added if the packed size changed, 2 if not.
                if((value & 6) == 0) {
                    long packed = size.packedValue;
                    value |= ((Composer2) composer).changed(packed) ? 4 : 2;
                }
                // Work is skipped only when the masked bits equal 18 (bits 1 and 4 set, bit 0
                // clear). For example, 18 skips, while 20 gives 16 and runs, and 2 gives 2 and
                // runs.
                boolean enabled = (value & 0x13) != 18;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(value & 1, enabled)) {
                    // The padding colour comes from the palette's background2 resource. renderBox
                    // is passed the fixed flag 384.
                    GlanceContext modifier = UiSupportKt.applyPaddingModifier(Utils.sizeToModifier(size.packedValue), ColorKt.colorFromRes(state.background2));
                    WidgetSupport.renderBox(modifier, AlignmentType.CENTER, WidgetContentKt.primaryBoxContent, composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default : {
                if((value & 6) == 0) {
                    long packed = size.packedValue;
                    value |= ((Composer2) composer).changed(packed) ? 4 : 2;
                }
                boolean enabled = (value & 0x13) != 18;
                Composer2 composer2 = (Composer2) composer;
                if(composer2.shouldExecute(value & 1, enabled)) {
                    // The padding colour comes from the palette's background1 resource.
                    GlanceContext modifier = UiSupportKt.applyPaddingModifier(Utils.sizeToModifier(size.packedValue), ColorKt.colorFromRes(state.background1));
                    WidgetSupport.renderBox(modifier, AlignmentType.CENTER, WidgetContentKt.secondaryBoxContent, composer2, 384, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
