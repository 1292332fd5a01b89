/*
 * Calls Functions.colorWheel again with the hue, saturation, value and content it captured, taking
 * the composer from its first argument and ignoring the second.
 */
package app.widget9;

import Bc.n_2;

import common.Functions;

import mc.B_2;

import p0.m_2;
import p0.r_2;

public final class ColorWheelPreviewContent implements n_2 {
    public final double $hue;
    public final double $saturation;
    public final double $value;
    public final Bc.k_2 $content;
    public final int $$changed;
    public final int $$default;

    public ColorWheelPreviewContent(double hue, double saturation, double value, Bc.k_2 content, int changed,
            int defaults) {
        this.$hue = hue;
        this.$saturation = saturation;
        this.$value = value;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        // Bit 0 is set before r_2.M processes the stored mask, so a stored 6 becomes 7 first;
        // $$default is passed through unchanged.
        int changed = r_2.M(this.$$changed | 1);
        Functions.colorWheel(this.$hue, this.$saturation, this.$value, this.$content, composer, changed,
                this.$$default);
        return B_2.a;
    }
}
