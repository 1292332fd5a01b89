/*
 * Holds four float insets in constructor order (start, top, end, bottom) with field-wise value
 * equality, a matching hash and a string form that has no unit suffix.
 */
package app.crop2;

public final class CropAreaInsetsPx {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    public CropAreaInsetsPx(float f, float f2, float f3, float f4) {
        this.start = f;
        this.top = f2;
        this.end = f3;
        this.bottom = f4;
    }

    /**
     * Fields are compared in constructor order, and the method returns at the first mismatch;
     * Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CropAreaInsetsPx)) {
            return false;
        }
        CropAreaInsetsPx insets = (CropAreaInsetsPx) other;
        if (Float.compare(this.start, insets.start) != 0) {
            return false;
        }
        if (Float.compare(this.top, insets.top) != 0) {
            return false;
        }
        if (Float.compare(this.end, insets.end) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, insets.bottom) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Same formula as CropAreaInsets, so an instance of each type with equal fields hashes
        // alike, although equals never matches across the two types.
        return Float.hashCode(this.bottom) + ((Float.hashCode(this.top) + Float.hashCode(this.start) * 31) * 31 + Float.hashCode(this.end)) * 31;
    }

    /**
     * Unlike CropAreaInsets, the numbers print bare, for example CropAreaInsetsPx(start=1.0,
     * top=2.0, end=3.0, bottom=4.0).
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CropAreaInsetsPx(start=");
        sb.append(this.start);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(")");
        return sb.toString();
    }
}
