/*
 * Fixed crop output settings, with WebP format, quality 95 and an outsideMaskAlpha of 0.45, plus
 * value equality and a string form.
 */
package app.crop;

public final class CropOptions {
    public final OutputFormat outputFormat = OutputFormat.Webp;
    public final int outputQuality = 95;
    public final float outsideMaskAlpha = 0.45f;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CropOptions)) return false;
        CropOptions other = (CropOptions) obj;
        // The comparison of the constant 0f with itself always holds, so equality depends only on
        // the three fields.
        return outputFormat == other.outputFormat &&
                outputQuality == other.outputQuality &&
                Float.compare(0f, 0f) == 0 &&
                Float.compare(outsideMaskAlpha, other.outsideMaskAlpha) == 0;
    }

    @Override
    public int hashCode() {
        int result = outputFormat.hashCode();
        result = 31 * result + outputQuality;
        // Float.hashCode(0f) is mixed in to match the constant term in equals, so equal instances
        // still hash alike.
        result = 31 * result + Float.hashCode(0f);
        result = 31 * result + Float.hashCode(outsideMaskAlpha);
        return result;
    }

    @Override
    public String toString() {
        // initialRotationDegrees is not a field; it is printed as a fixed 0.0.
        return "CropOptions(outputFormat=" + outputFormat +
                ", outputQuality=" + outputQuality +
                ", initialRotationDegrees=0.0, outsideMaskAlpha=" + outsideMaskAlpha + ")";
    }
}
