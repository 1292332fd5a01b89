/*
 * Bundles a label, color and progress value passed to ProgressItemContent.
 */
package app.gauge

import androidx.compose.ui.graphics.Color

data class ContentData(
    val label: String,
    val color: Color,
    val progress: Float,
)
