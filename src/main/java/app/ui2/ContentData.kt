package app.ui2

import androidx.compose.ui.graphics.Color

/**
 * Holds one legend entry's label text, colour and progress value.
 */
data class ContentData(
    val label: String,
    val color: Color,
    val progress: Float,
)
