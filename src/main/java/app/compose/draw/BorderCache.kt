package app.compose.draw

import drawscope.CanvasScope
import graphics.DrawCanvas
import graphics.ImageBuffer
import graphics.OutlinePath

/**
 * Holds reusable drawing state. Every field is null until it is filled.
 */
data class BorderCache(
    var imageBitmap: ImageBuffer? = null,
    var canvas: DrawCanvas? = null,
    var canvasDrawScope: CanvasScope? = null,
    var borderPath: OutlinePath? = null,
)
