package backdrop

import androidx.compose.ui.graphics.Color

/** The backdrops a widget preview frame (preview.PreviewFrame) can stand on: Plain is a light grey card (a guess). */
object Backdrops {
    val Plain: Color = Color(0xFFEEEEEE)
}
