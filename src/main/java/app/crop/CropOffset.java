/*
 * Immutable float x/y offset with a shared ZERO instance, value equality and a readable string
 * form.
 */
package app.crop;

public final class CropOffset {
    public final float x;
    public final float y;

    public CropOffset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static final CropOffset ZERO = new CropOffset(0f, 0f);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CropOffset)) return false;
        CropOffset other = (CropOffset) obj;
        // Unlike ==, Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0. This
        // keeps equals consistent with the Float.hashCode values used below.
        return Float.compare(x, other.x) == 0 && Float.compare(y, other.y) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(x);
        result = 31 * result + Float.hashCode(y);
        return result;
    }

    @Override
    public String toString() {
        return "CropOffset(x=" + x + ", y=" + y + ")";
    }
}
