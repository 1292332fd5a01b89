/*
 * An immutable value of three int colors that are compared field by field, with a hash that
 * matches equals and a labelled text form.
 */
package app.ui.artwork;


public final class Palette {
    /**
     * PaletteContent passes this to Compose's Color(int), so it is read as a packed ARGB value.
     */
    public final int background;
    public final int contentColor;
    public final int description;

    public Palette(int background, int contentColor, int description) {
        this.background = background;
        this.contentColor = contentColor;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Palette)) return false;

        Palette s05Palette = (Palette) other;
        if (this.background != s05Palette.background) return false;
        if (this.contentColor != s05Palette.contentColor) return false;

        return this.description == s05Palette.description;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (background*31 + contentColor)*31 + description. For 1, 2, 3 that
        // gives (31+2)*31+3 = 1026. Any two palettes that are equal get the same hash.
        return Integer.hashCode(this.description) + (
                Integer.hashCode(this.contentColor) +
                Integer.hashCode(this.background) * 31
        ) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("S05Palette(bg=").append(this.background)
                        .append(", content=").append(this.contentColor)
                        .append(", desc=")
                        .append(this.description)
                        .append(")").toString();
    }
}
