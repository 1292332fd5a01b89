/*
 * Wraps a crop failure's throwable as a CropResult, printed with an "Error" label.
 */
package app.crop

data class CropError(val throwable: Throwable) : CropResult {
    override fun toString(): String = "Error(throwable=$throwable)"
}
