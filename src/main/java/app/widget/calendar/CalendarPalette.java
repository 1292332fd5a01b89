/*
 * Immutable set of seven packed colour values for the simple calendar widget, one for each drawn
 * element. Two palettes are equal only when all seven longs match. hashCode folds the same seven
 * values, and toString renders each one through ValueClasses.colorText.
 */
package app.widget.calendar;

import app.calendar.ValueClasses;



public final class CalendarPalette {

    public final long dayColor;
    public final long dateColor;
    public final long bgColor;
    public final long weekColor;
    public final long normalColor;
    public final long selectedColor;
    public final long selectedTextColor;

    /**
     * Values are stored as given, with no check or conversion.
     */
    public CalendarPalette(
            long dayColor,
            long dateColor,
            long bgColor,
            long weekColor,
            long normalColor,
            long selectedColor,
            long selectedTextColor
    ) {
        this.dayColor = dayColor;
        this.dateColor = dateColor;
        this.bgColor = bgColor;
        this.weekColor = weekColor;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    public final boolean equals(
            Object obj
    ) {
        if (this == obj) {
            return true;
        }
        // Only another CalendarPalette can be equal, since the class is final; a null fails the
        // instanceof test.
        if (!(obj instanceof CalendarPalette)) {
            return false;
        }
        CalendarPalette extracted = (CalendarPalette) obj;
        // Each colour is compared through its packed value, and the first mismatch returns
        // false.
        if (!(dayColor == extracted.dayColor)) {
            return false;
        }
        if (!(dateColor == extracted.dateColor)) {
            return false;
        }
        if (!(bgColor == extracted.bgColor)) {
            return false;
        }
        if (!(weekColor == extracted.weekColor)) {
            return false;
        }
        if (!(normalColor == extracted.normalColor)) {
            return false;
        }
        if (!(selectedColor == extracted.selectedColor)) {
            return false;
        }
        if (!(selectedTextColor == extracted.selectedTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is the usual 31-fold over all seven fields in declaration order, so palettes that
        // are equal by equals share a hash. With every colour 0 the result is 0. Setting only
        // selectedTextColor to 1 gives 1, while setting only selectedColor to 1 gives 31.
        return Long.hashCode(selectedTextColor)
                + (((((Long.hashCode(dayColor) * 31 + Long.hashCode(dateColor)) * 31 + Long.hashCode(bgColor)) * 31
                + Long.hashCode(weekColor)) * 31 + Long.hashCode(normalColor)) * 31 + Long.hashCode(selectedColor)) * 31;
    }

    @Override
    public final String toString() {
        // Every field goes through the same colorText helper, so the palette's text follows
        // however that helper formats a packed colour.
        String dayText = ValueClasses.colorText(dayColor);
        String dateText = ValueClasses.colorText(dateColor);
        String bgText = ValueClasses.colorText(bgColor);
        String weekText = ValueClasses.colorText(weekColor);
        String normalText = ValueClasses.colorText(normalColor);
        String selectedText = ValueClasses.colorText(selectedColor);
        String selectedTextText = ValueClasses.colorText(selectedTextColor);

        // The printed name is CalendarSimple001Palette, not the class name. Colours appear as
        // Color text rather than raw longs.
        StringBuilder builder = new StringBuilder("CalendarSimple001Palette(dayColor=");
        builder.append(dayText);
        builder.append(", dateColor=").append(dateText);
        builder.append(", bgColor=").append(bgText);
        builder.append(", weekColor=").append(weekText);

        builder.append(", normalColor=").append(normalText);
        builder.append(", selectedColor=").append(selectedText);
        builder.append(", selectedTextColor=");
        // The last value and the closing parenthesis end the text.
        return builder.append(selectedTextText).append(")").toString();
    }
}
