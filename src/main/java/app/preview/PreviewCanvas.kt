package app.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import calendar.palette.PaletteTheme

/** Draws palette previews into bitmaps: the palette's background with a dot of its selected-day colour (a plain guess). */
class PreviewRenderer {
    fun draw(theme: PaletteTheme, width: Int, height: Int): ImageBitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val colors = theme.palette.paletteColor
        canvas.drawColor(if (theme.dark) colors.dateColor else colors.bgColor)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = colors.selectedColor }
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 4f, paint)
        return bitmap.asImageBitmap()
    }
}

/** One [PreviewRenderer] for the composition. */
@Composable
fun rememberPreviewRenderer(): PreviewRenderer = remember { PreviewRenderer() }

/** A preview filling its box: the bitmap [render] makes for the box's size in pixels, made again when one of [keys] changes. */
@Composable
fun PreviewCanvas(keys: Array<Any?>, render: (Int, Int) -> ImageBitmap) {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        val density = LocalDensity.current
        val width = with(density) { maxWidth.roundToPx() }
        val height = with(density) { maxHeight.roundToPx() }
        val bitmap = remember(*keys, width, height) { render(width, height) }
        Image(bitmap, null, Modifier.fillMaxSize())
    }
}
