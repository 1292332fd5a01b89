package app.ui.calendar;

import L0.v_2;

import app.util2.CommonHelpers;

import com.google.android.gms.internal.ads.q2_2;

public final class Digital001Palette {

    public final long dayColor;

    public final long dateColor;

    public final long bgColor;

    public final long weekColor;

    public final long normalColor;

    public final long selectedColor;

    public final long selectedTextColor;

    /**
     * Arguments map in order to the day, date, background, week, normal, selected and
     * selected-text colors. All are long, so a swapped pair still compiles.
     */
    public Digital001Palette(long j, long j2, long j3, long j4, long j5, long j6, long j7) {
        this.dayColor = j;
        this.dateColor = j2;
        this.bgColor = j3;
        this.weekColor = j4;
        this.normalColor = j5;
        this.selectedColor = j6;
        this.selectedTextColor = j7;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Digital001Palette)) {
            return false;
        }
        Digital001Palette digital001Palette = (Digital001Palette) obj;
        // All seven colors must match. The frame flag is fixed, so it needs no comparison.
        return v_2.c(this.dayColor, digital001Palette.dayColor) && v_2.c(this.dateColor, digital001Palette.dateColor) && v_2.c(this.bgColor, digital001Palette.bgColor) && v_2.c(this.weekColor, digital001Palette.weekColor) && v_2.c(this.normalColor, digital001Palette.normalColor) && v_2.c(this.selectedColor, digital001Palette.selectedColor) && v_2.c(this.selectedTextColor, digital001Palette.selectedTextColor);
    }

    /**
     * Colors are folded in constructor order, multiplying by 31 at each step.
     * Boolean.hashCode(true) adds the constant 1231. Hash the same fields that equals compares, so
     * equal palettes hash alike.
     */
    public final int hashCode() {
        int i = v_2.n;
        // The frame is always shown, so its hash is the constant of true
        return Boolean.hashCode(true) + v1.l.d(this.selectedTextColor, v1.l.d(this.selectedColor, v1.l.d(this.normalColor, v1.l.d(this.weekColor, v1.l.d(this.bgColor, v1.l.d(this.dateColor, Long.hashCode(this.dayColor) * 31, 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String i = v_2.i(this.dayColor);
        String i2 = v_2.i(this.dateColor);
        String i3 = v_2.i(this.bgColor);
        String i4 = v_2.i(this.weekColor);
        String i5 = v_2.i(this.normalColor);
        String i6 = v_2.i(this.selectedColor);
        String i7 = v_2.i(this.selectedTextColor);
        // showFrame=true is fixed text with no backing field, matching the constant added in
        // hashCode.
        StringBuilder sb = CommonHelpers.builderOf("Digital001Palette(dayColor=", i, ", dateColor=", i2, ", bgColor=");
        CommonHelpers.appendStrings(sb, i3, ", weekColor=", i4, ", normalColor=");
        CommonHelpers.appendStrings(sb, i5, ", selectedColor=", i6, ", selectedTextColor=");
        return q2_2.p(sb, i7, ", showFrame=true)");
    }
}
