package app.widget.calendar;

import graphics.Color2;

import com.google.android.gms.internal.ads.q2_2;

import hashing.BooleanHashCombiner;

/**
 * Seven colours stored as packed longs. Equality, hashing and toString all cover every field.
 */
public final class CalendarPalette {

    public final long dayColor;
    public final long dateColor;
    public final long bgColor;
    public final long weekColor;
    public final long normalColor;
    public final long selectedColor;
    public final long selectedTextColor;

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
        if (!(obj instanceof CalendarPalette)) {
            return false;
        }
        CalendarPalette extracted = (CalendarPalette) obj;
        // Each colour is compared through Color2.equalsValue, and the first mismatch returns
        // false.
        if (!Color2.equalsValue(dayColor, extracted.dayColor)) {
            return false;
        }
        if (!Color2.equalsValue(dateColor, extracted.dateColor)) {
            return false;
        }
        if (!Color2.equalsValue(bgColor, extracted.bgColor)) {
            return false;
        }
        if (!Color2.equalsValue(weekColor, extracted.weekColor)) {
            return false;
        }
        if (!Color2.equalsValue(normalColor, extracted.normalColor)) {
            return false;
        }
        if (!Color2.equalsValue(selectedColor, extracted.selectedColor)) {
            return false;
        }
        if (!Color2.equalsValue(selectedTextColor, extracted.selectedTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stable = Color2.stable;
        // Fields are folded from dayColor outward with multiplier 31, and selectedTextColor is
        // added last. Changing the nesting order changes every hash value.
        return Long.hashCode(selectedTextColor)
                + BooleanHashCombiner.combine(selectedColor,
                BooleanHashCombiner.combine(normalColor,
                        BooleanHashCombiner.combine(weekColor,
                                BooleanHashCombiner.combine(bgColor,
                                        BooleanHashCombiner.combine(dateColor, Long.hashCode(dayColor) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        String dayText = Color2.describe(dayColor);
        String dateText = Color2.describe(dateColor);
        String bgText = Color2.describe(bgColor);
        String weekText = Color2.describe(weekColor);
        String normalText = Color2.describe(normalColor);
        String selectedText = Color2.describe(selectedColor);
        String selectedTextText = Color2.describe(selectedTextColor);

        // The printed name is CalendarSimple001Palette, not the class name. Colours appear as
        // Color2.describe text rather than raw longs.
        StringBuilder builder = new StringBuilder("CalendarSimple001Palette(dayColor=");
        builder.append(dayText);
        builder.append(", dateColor=").append(dateText);
        builder.append(", bgColor=").append(bgText);
        builder.append(", weekColor=").append(weekText);

        builder.append(", normalColor=").append(normalText);
        builder.append(", selectedColor=").append(selectedText);
        builder.append(", selectedTextColor=");
        // The last value and the closing parenthesis go to q2_2.p, whose result is returned.
        return q2_2.p(builder, selectedTextText, ")");
    }
}
