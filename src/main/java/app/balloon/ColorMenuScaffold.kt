package app.balloon

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Balloon colour menu's frame (BalloonLayout calls it; declared nowhere), written from its call: a scaffold in a
 * [borderColor] border with a snackbar host, around BalloonMenuContent. Each pick is recorded in [repository] as the
 * newest recent colour (DelayedEmitAction) before it reaches [onColorSelected], so that the menu's select button
 * (selectColor: the newest of [recentColors]) has it; that the picks are recorded here is a guess.
 */
@Composable
fun ColorMenuScaffold(
    scope: CoroutineScope,
    repository: ColorRepository,
    color: Long,
    onDismiss: () -> Unit,
    borderColor: Color,
    recentColors: State<List<Long>>,
    onColorSelected: (Color) -> Unit,
) {
    val hostState = remember { SnackbarHostState() }
    Scaffold(
        modifier = Modifier.border(1.dp, borderColor, RoundedCornerShape(10)),
        containerColor = Color.Transparent,
        snackbarHost = { SnackbarHost(hostState) },
    ) { padding ->
        BalloonMenuContent(padding, color, { picked ->
            scope.launch { DelayedEmitAction(repository, picked.value.toLong(), onColorSelected) {}.run() }
        }, scope, recentColors, hostState, onDismiss)
    }
}
