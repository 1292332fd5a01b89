package app.widget

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The parts of the editor bar (WidgetConfigContent) around its main button. */
object WidgetConfigParts {
    /** The leading button's face: leave the editor. */
    val startButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Close") }

    /** The trailing button's face: share the widget as edited. */
    val endButtonContent: @Composable RowScope.() -> Unit = { Icon(Icons.Filled.Share, contentDescription = "Share") }

    /** Runs [onExit] on back while [enabled]. */
    @Composable
    fun ExitHandler(enabled: Boolean, onExit: () -> Any?) {
        BackHandler(enabled) { onExit() }
    }
}
