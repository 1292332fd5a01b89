@file:JvmName("WidgetPreviewKt")

package app.widget7

import app.widget2.dpSizeOf
import app.widget2.packedSize

/**
 * Kotlin callers for the Java that calls WidgetPreviewKt by its compiled form (app/theme3 ThemeHolder): a DpSize packed
 * as a long, which Java cannot name.
 */

/** The largest size of width-to-height [ratio] inside the packed [size] ([fitToAspectRatio]), packed. */
fun scaleToFit(ratio: Float, size: Long): Long = packedSize(fitToAspectRatio(ratio, dpSizeOf(size)))
