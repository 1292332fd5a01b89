package app.picker;

import Bc.Function2;
import Bc.k_2;

import E0.v_2;

import app.screen2.ColorPicker;
import app.slider.ColorSliderContent;

import mc.Unit;

import p0.m_2;
import p0.r_2;

/**
 * One class backs three composables. Variant 0 renders ColorSliderContent, 1 renders
 * ColorPaletteRow, and any other value renders RgbSliders. All of them get the same captured
 * modifier, color and callback.
 */
public final class PickerComposable implements Function2 {
    // Selects which composable this lambda renders
    public final int variant;
    public final int $changed;
    public final long $color;
    public final k_2 $onChange;
    public final v_2 $modifier;

    public PickerComposable(v_2 modifier, long color, k_2 onChange, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$color = color;
        this.$onChange = onChange;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                m_2 composer = (m_2) obj;
                ((Number) obj2).intValue();
                // Bit 0 is set on the captured flags before r_2.M. Every variant does the same.
                int updateChangedFlags = r_2.M(this.$changed | 1);
                long color = this.$color;
                k_2 onChange = this.$onChange;
                ColorSliderContent.render(this.$modifier, color, onChange, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                m_2 composer2 = (m_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = r_2.M(this.$changed | 1);
                long color2 = this.$color;
                k_2 onChange2 = this.$onChange;
                ColorPicker.ColorPaletteRow(this.$modifier, color2, onChange2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 lands here, not only 2.
            default:
                m_2 composer3 = (m_2) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = r_2.M(this.$changed | 1);
                long color3 = this.$color;
                k_2 onChange3 = this.$onChange;
                ColorPicker.RgbSliders(this.$modifier, color3, onChange3, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
