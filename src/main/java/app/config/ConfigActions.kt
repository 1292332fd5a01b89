package app.config

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The editor bar's main button (apply, add to home screen): [text], a spinner while [isProcessing];
 * it takes a click only while not processing and while the editor holds a selection.
 */
@Composable
fun RowScope.ConfigActionButton(text: String, isProcessing: Boolean, hasSelection: Boolean = true, onClick: () -> Any?) {
    Button(
        onClick = { onClick() },
        modifier = Modifier.weight(1f).height(55.dp),
        enabled = !isProcessing && hasSelection,
    ) {
        if (isProcessing) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text(text)
    }
}

/** A dim layer over the editor, with a spinner, that takes every touch while a request runs. */
@Composable
fun ConfigOverlay() {
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f))
            .clickable(remember { MutableInteractionSource() }, null) {},
        contentAlignment = Alignment.Center,
    ) { CircularProgressIndicator() }
}
