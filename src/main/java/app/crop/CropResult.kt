package app.crop

import android.net.Uri

/** What a crop ends in: the cropped image written at [Success.outputUri], a [CropError], or [PickCancelled]. */
sealed interface CropResult

/** The crop was written to [outputUri]. */
data class Success(val outputUri: Uri) : CropResult

/** The user left the picker or the crop screen without an image. */
data object PickCancelled : CropResult
