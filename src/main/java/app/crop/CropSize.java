/*
 * Immutable float width/height pair with a ZERO constant, an emptiness test, value equality and a
 * string form.
 */
package app.crop;

public final class CropSize {
    /**
     * ZERO counts as empty under isEmpty, since both of its sides are 0.
     */
    public static final CropSize ZERO = new CropSize(0f, 0f);

    public final float width;
    public final float height;

    public CropSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A size is empty when either side is zero or negative. NaN fails both comparisons, so a
     * NaN-by-NaN size is not empty.
     */
    public final boolean isEmpty() {
        return width <= 0f || height <= 0f;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CropSize)) return false;
        CropSize other = (CropSize) obj;
        return Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(width);
        result = 31 * result + Float.hashCode(height);
        return result;
    }

    @Override
    public String toString() {
        return "CropSize(width=" + width + ", height=" + height + ")";
    }
}
