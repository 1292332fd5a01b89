/*
 * Successful capture outcome holding the bitmap and its size in dp; equality and hashing also
 * cover a warnings list that starts empty.
 */
package app.core3

import android.graphics.Bitmap
import androidx.compose.ui.unit.DpSize

data class Success(
    val bitmap: Bitmap,
    val captureSize: DpSize,
) : CaptureResult  {
    /**
     * Not a constructor parameter, so every instance, including one made by copy(), holds an empty
     * list here.
     */
    val warnings: List<String> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Success) {
            return false
        }
        val other2 = other
        return bitmap == other2.bitmap && warnings.equals(other2.warnings) && captureSize == other2.captureSize
    }

    override fun hashCode(): Int {
        // Folds bitmap, warnings and captureSize with the 31 multiplier, in the same field order
        // that equals checks.
        var result = bitmap.hashCode()
        result = result * 31 + warnings.hashCode()
        result = result * 31 + captureSize.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = "Success(bitmap=$bitmap, warnings=$warnings, captureSize=$captureSize)"
        return sb
    }

    companion object {
        /** The constructor as Java calls it, with [captureSize] as DpSize's packed value. */
        @JvmStatic
        @JvmName("of")
        fun of(bitmap: Bitmap, captureSize: DpSize) = Success(bitmap, captureSize)
    }
}
