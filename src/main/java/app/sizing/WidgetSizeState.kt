package app.sizing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget.LocalWidgetRenderer

/**
 * The on-screen size of the widget being edited: its renderer's cells (columns times ten plus
 * rows) on a four-column home screen as wide as the screen, less 16dp each side (a guess).
 */
@Composable
fun rememberWidgetSize(): State<DpSize> {
    val screenWidth = LocalConfiguration.current.screenWidthDp
    val size = LocalWidgetRenderer.current?.sizeMode?.value ?: 42
    return remember(screenWidth, size) {
        val cell = (screenWidth - 32) / 4f
        mutableStateOf(DpSize((cell * (size / 10)).dp, (cell * (size % 10)).dp))
    }
}

/** The widget's width over its height in cells (columns times ten plus rows). */
val app.widget12.WidgetSize.aspectRatio: Float get() = (value / 10).toFloat() / (value % 10)
