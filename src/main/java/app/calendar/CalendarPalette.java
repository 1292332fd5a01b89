/*
 * Stores the seven colours of a calendar palette as longs and gives it value semantics. equals and
 * hashCode walk the fields in one shared order, so equal palettes always share a hash. toString
 * renders each colour through ValueClasses.colorText under the label CalendarSquare001Palette.
 */
package app.calendar;

/**
 * Holds seven colours as packed longs; equality compares each colour's packed value.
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
     * Arguments map in order to day, date, background, week, normal, selected and selected-text
     * colour, which differs from the field declaration order.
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
        if (this.dayColor != calendarPalette.dayColor) {
            return false;
        }
        if (this.dateColor != calendarPalette.dateColor) {
            return false;
        }
        if (this.bgColor != calendarPalette.bgColor) {
            return false;
        }
        if (this.weekColor != calendarPalette.weekColor) {
            return false;
        }
        if (this.normalColor != calendarPalette.normalColor) {
            return false;
        }
        if (this.selectedColor != calendarPalette.selectedColor) {
            return false;
        }
        if (this.selectedTextColor != calendarPalette.selectedTextColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven Long hashes with multiplier 31 in constructor order, with selected-text
        // added last and unmultiplied; for example a palette with selectedColor 1 and every other
        // field 0 hashes to 31, while selectedTextColor 1 alone gives 1.
        return Long.hashCode(this.selectedTextColor) + (((((Long.hashCode(this.dayColor) * 31 + Long.hashCode(this.dateColor)) * 31 + Long.hashCode(this.bgColor)) * 31 + Long.hashCode(this.weekColor)) * 31 + Long.hashCode(this.normalColor)) * 31 + Long.hashCode(this.selectedColor)) * 31;
    }

    @Override
    public final String toString() {
        String day = ValueClasses.colorText(this.dayColor);
        String date = ValueClasses.colorText(this.dateColor);
        String bg = ValueClasses.colorText(this.bgColor);
        String week = ValueClasses.colorText(this.weekColor);
        String normal = ValueClasses.colorText(this.normalColor);
        String selected = ValueClasses.colorText(this.selectedColor);
        String selectedText = ValueClasses.colorText(this.selectedTextColor);
        // Colours appear in constructor order, each as the text returned by colorText.
        StringBuilder builder = new StringBuilder("CalendarSquare001Palette(dayColor=").append(day).append(", dateColor=").append(date).append(", bgColor=");
        builder.append(bg).append(", weekColor=").append(week).append(", normalColor=");
        builder.append(normal).append(", selectedColor=").append(selected).append(", selectedTextColor=");
        return builder.append(selectedText).append(")").toString();
    }
}
