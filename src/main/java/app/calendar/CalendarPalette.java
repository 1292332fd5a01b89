package app.calendar;

import L0.v_2;

import app.util2.CommonHelpers;

import com.google.android.gms.internal.ads.q2_2;

import v1.l;

/**
 * Holds seven colours as packed longs; equality goes through v_2.c rather than ==.
 */
public final class CalendarPalette {
    public final long bgColor;
    public final long dateColor;
    public final long dayColor;
    public final long normalColor;
    public final long selectedColor;
    public final long selectedTextColor;
    public final long weekColor;

    /**
     * The parameter order is day, date, bg, week, normal, selected, selectedText, which differs
     * from the field declaration order; callers must follow it.
     */
    public CalendarPalette(long j, long j2, long j3, long j4, long j5, long j6, long j7) {
        this.dayColor = j;
        this.dateColor = j2;
        this.bgColor = j3;
        this.weekColor = j4;
        this.normalColor = j5;
        this.selectedColor = j6;
        this.selectedTextColor = j7;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarPalette)) {
            return false;
        }
        CalendarPalette calendarPalette = (CalendarPalette) obj;
        if (!v_2.c(this.dayColor, calendarPalette.dayColor)) {
            return false;
        }
        if (!v_2.c(this.dateColor, calendarPalette.dateColor)) {
            return false;
        }
        if (!v_2.c(this.bgColor, calendarPalette.bgColor)) {
            return false;
        }
        if (!v_2.c(this.weekColor, calendarPalette.weekColor)) {
            return false;
        }
        if (!v_2.c(this.normalColor, calendarPalette.normalColor)) {
            return false;
        }
        if (!v_2.c(this.selectedColor, calendarPalette.selectedColor)) {
            return false;
        }
        if (!v_2.c(this.selectedTextColor, calendarPalette.selectedTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = v_2.n;
        // Folds every colour that equals compares, with dayColor innermost and a multiplier of 31,
        // so equal palettes hash equally.
        return Long.hashCode(this.selectedTextColor) + l.d(this.selectedColor, l.d(this.normalColor, l.d(this.weekColor, l.d(this.bgColor, l.d(this.dateColor, Long.hashCode(this.dayColor) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String day = v_2.i(this.dayColor);
        String date = v_2.i(this.dateColor);
        String bg = v_2.i(this.bgColor);
        String week = v_2.i(this.weekColor);
        String normal = v_2.i(this.normalColor);
        String selected = v_2.i(this.selectedColor);
        String selectedText = v_2.i(this.selectedTextColor);
        // The label reads CalendarSquare001Palette, not the class name.
        StringBuilder builder = CommonHelpers.buildStringBuilder("CalendarSquare001Palette(dayColor=", day, ", dateColor=", date, ", bgColor=");
        CommonHelpers.appendStrings(builder, bg, ", weekColor=", week, ", normalColor=");
        CommonHelpers.appendStrings(builder, normal, ", selectedColor=", selected, ", selectedTextColor=");
        return q2_2.p(builder, selectedText, ")");
    }
}
