/*
 * Holds seven colors as longs for a digital calendar style, and compares, hashes and prints them
 * field by field. A showFrame value of true is not stored. It is folded into the hash as a
 * constant and printed in the text, so every instance agrees on it.
 */
package app.ui.calendar;

import app.calendar.ValueClasses;



public final class Digital001Palette {

    public final long dayColor;

    public final long dateColor;

    public final long bgColor;

    public final long weekColor;

    public final long normalColor;

    public final long selectedColor;

    public final long selectedTextColor;

    /**
     * The arguments map in order to the day, date, background, week, normal, selected and
     * selected-text colors, and none of them is checked.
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
        // Two palettes are equal only when all seven longs match exactly, so the same colors
        // placed in different fields do not count as equal.
        return this.dayColor == digital001Palette.dayColor && this.dateColor == digital001Palette.dateColor && this.bgColor == digital001Palette.bgColor && this.weekColor == digital001Palette.weekColor && this.normalColor == digital001Palette.normalColor && this.selectedColor == digital001Palette.selectedColor && this.selectedTextColor == digital001Palette.selectedTextColor;
    }

    /**
     * The field hashes are combined with the factor 31, the sum is multiplied by 31 once more, and
     * Boolean.hashCode(true), which is 1231, is added last. Because the hash uses the same seven
     * fields that equals compares, equal palettes always share a hash.
     */
    public final int hashCode() {
        // The frame is always shown, so its hash is the constant of true
        return Boolean.hashCode(true) + ((((((Long.hashCode(this.dayColor) * 31 + Long.hashCode(this.dateColor)) * 31 + Long.hashCode(this.bgColor)) * 31 + Long.hashCode(this.weekColor)) * 31 + Long.hashCode(this.normalColor)) * 31 + Long.hashCode(this.selectedColor)) * 31 + Long.hashCode(this.selectedTextColor)) * 31;
    }

    public final String toString() {
        // Every color goes through ValueClasses.colorText before joining, so the text shows that
        // form rather than the raw long.
        String i = ValueClasses.colorText(this.dayColor);
        String i2 = ValueClasses.colorText(this.dateColor);
        String i3 = ValueClasses.colorText(this.bgColor);
        String i4 = ValueClasses.colorText(this.weekColor);
        String i5 = ValueClasses.colorText(this.normalColor);
        String i6 = ValueClasses.colorText(this.selectedColor);
        String i7 = ValueClasses.colorText(this.selectedTextColor);
        StringBuilder sb = new StringBuilder("Digital001Palette(dayColor=").append(i).append(", dateColor=").append(i2).append(", bgColor=");
        sb.append(i3).append(", weekColor=").append(i4).append(", normalColor=");
        sb.append(i5).append(", selectedColor=").append(i6).append(", selectedTextColor=");
        return sb.append(i7).append(", showFrame=true)").toString();
    }
}
