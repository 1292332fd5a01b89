/*
 * Pairs a source bitmap with an optional mask bitmap for one crop.
 */
package app.crop2

import android.graphics.Bitmap

data class CropAssets(
    val source: Bitmap,
    val mask: Bitmap?,
)
