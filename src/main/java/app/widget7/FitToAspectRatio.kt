package app.widget7

import androidx.compose.ui.unit.DpSize

/** The largest size of width-to-height [ratio] inside [size]; a ratio that is not positive leaves [size]. */
fun fitToAspectRatio(ratio: Float, size: DpSize): DpSize {
    if (!(ratio > 0f)) return size
    return if (size.width / size.height > ratio) DpSize(size.height * ratio, size.height) else DpSize(size.width, size.width / ratio)
}
