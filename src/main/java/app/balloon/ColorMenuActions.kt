package app.balloon

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The Balloon colour menu's two buttons (BalloonMenuContent; declared nowhere), written from its calls: the select
 * button takes the newest of the recent colours, the close button closes the menu; both first clear a shown snackbar.
 * Which colour "select" takes (the newest recent one) is a guess.
 */

/** Hands [onColorSelected] the newest recent colour of [recent] and closes the menu; with none it only closes it. */
fun selectColor(
    scope: CoroutineScope,
    onColorSelected: (Color) -> Unit,
    hostState: SnackbarHostState,
    onDismiss: () -> Unit,
    recent: State<List<Long>>,
) {
    scope.launch {
        hostState.currentSnackbarData?.dismiss()
        recent.value.firstOrNull()?.let { onColorSelected(Color(it.toULong())) }
        onDismiss()
    }
}

/** Closes the menu. */
fun dismissMenu(scope: CoroutineScope, hostState: SnackbarHostState, onDismiss: () -> Unit) {
    scope.launch {
        hostState.currentSnackbarData?.dismiss()
        onDismiss()
    }
}

/** The select button's icon. */
val selectColorButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Check, contentDescription = "Select")
}

/** The close button's icon. */
val closeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "Close")
}
