/*
 * Immutable integer width and height pair with value equality, a 31-based hash and a readable
 * string form.
 */
package app.crop;

public final class CropIntSize {
    public final int width;
    public final int height;

    public CropIntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CropIntSize)) return false;
        CropIntSize other = (CropIntSize) obj;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // Width is mixed first and height second with multiplier 31. So (1,2) hashes to 31*1+2=33,
        // while (2,1) hashes to 63, and swapped sizes differ.
        int result = Integer.hashCode(width);
        result = 31 * result + Integer.hashCode(height);
        return result;
    }

    @Override
    public String toString() {
        return "CropIntSize(width=" + width + ", height=" + height + ")";
    }
}
