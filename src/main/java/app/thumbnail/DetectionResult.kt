package app.thumbnail

import android.util.Size

/**
 * What FrameRegionDetector finds in a frame image of [frameSize]: the photo [slots] (largest first),
 * the number of transparent regions and of transparent pixels.
 */
data class DetectionResult(
    val frameSize: Size,
    val slots: List<PhotoSlot>,
    val regionCount: Int,
    val transparentPixelCount: Int,
)
