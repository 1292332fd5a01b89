/*
 * Immutable value class whose fields are set once in the constructor and read only by equals,
 * hashCode and toString, each of which visits the four fields.
 */
package app.crop2;

/**
 * Four crop-area insets stored in constructor order: start, top, end, bottom. The values are dp, compared as
 * Dp compares them.
 */
public final class CropAreaInsets {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public CropAreaInsets(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
    }

    /**
     * Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, so two instances that
     * differ only by a signed zero are unequal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropAreaInsets)) {
            return false;
        }
        CropAreaInsets insets = (CropAreaInsets) other;
        if (Float.compare(this.start, insets.start) == 0 && Float.compare(this.top, insets.top) == 0 && Float.compare(this.end, insets.end) == 0 && Float.compare(this.bottom, insets.bottom) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds start, top, end and bottom with multiplier 31; for example, all-zero fields give
        // 0, because Float.hashCode(0f) is 0.
        return Float.hashCode(this.bottom) + ((Float.hashCode(this.top) + Float.hashCode(this.start) * 31) * 31 + Float.hashCode(this.end)) * 31;
    }

    public final String toString() {
        // Each value gets a ".dp" suffix, so a start of 8.0 prints as start=8.0.dp.
        String start = this.start + ".dp";
        String top = this.top + ".dp";
        String end = this.end + ".dp";
        String bottom = this.bottom + ".dp";
        return "CropAreaInsets(start=" + start + ", top=" + top + ", end=" + end + ", bottom=" + bottom + ")";
    }
}
