/*
 * Serializable width and height pair with value equality. One constructor validates the fields
 * seen during decoding, and the other builds the pair directly.
 */
package app.core3;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class SizeData {
    public static final SizeDataCompanion Companion = new SizeDataCompanion();
    public final float height;
    public final float width;

    public SizeData(float width, float height, int seen) {
        // seen is a bitmask with one bit per required property. Both low bits must be set, so seen
        // 1 or 2 throws the missing-field error.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SizeDataSerializer.INSTANCE.getDescriptor());
            // Never reached, since the preceding call always throws.
            throw null;
        }
        this.width = width;
        this.height = height;
    }

    public SizeData(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
            return (obj instanceof SizeData) && Float.compare(this.width, ((SizeData) obj).width) == 0 && Float.compare(this.height, ((SizeData) obj).height) == 0;
        }
        return true;
    }

    public int hashCode() {
        return Float.hashCode(this.height) + (Float.hashCode(this.width) * 31);
    }

    public String toString() {
        return "SizeData(w=" + this.width + ", h=" + this.height + ")";
    }
}
