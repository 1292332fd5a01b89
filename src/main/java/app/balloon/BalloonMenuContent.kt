/*
 * Lays out the colour menu shown inside the balloon: a title row with select and close buttons,
 * above the colour picker panel. The caller's scaffold padding is applied except at the start
 * edge, and the column is capped at 400dp tall. The select button hands the coroutine scope,
 * snackbar host, recent-colours state and both callbacks to selectColor. The close button hands
 * the scope, host and onDismiss to dismissMenu, and the picker panel reports picks straight to
 * onColorSelected.
 */
package app.balloon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.screen2.ColorPicker
import kotlinx.coroutines.CoroutineScope

@Composable
fun BalloonMenuContent(
    paddingValues: PaddingValues,
    color: Long,
    onColorSelected: (Color) -> Unit,
    scope: CoroutineScope,
    state: State<List<Long>>,
    hostState: SnackbarHostState,
    onDismiss: () -> Unit
) {
    // Needed to resolve the end padding, which depends on whether the layout runs left-to-right or
    // right-to-left.
    val layoutDirection = LocalLayoutDirection.current
    // Keeps the scaffold's top, end and bottom insets but drops the start inset.
    val contentPadding = PaddingValues(
        start = 0.dp,
        top = paddingValues.calculateTopPadding(),
        end = paddingValues.calculateEndPadding(layoutDirection),
        bottom = paddingValues.calculateBottomPadding()
    )
    Column(modifier = Modifier.heightIn(max = 400.dp).padding(contentPadding)) {

        // The title fills the box width and is centred, while the button row is drawn over it at
        // the end edge, so the title stays centred whatever the buttons' width.
        Box(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = stringResource(2131820618),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Row {
                val selectColors = ButtonDefaults.buttonColors()
                // Both buttons are 45dp squares with 4dp inner padding. Only the container colour
                // differs from the theme defaults: it is the default container colour at 20%
                // alpha.
                Button(
                    onClick = { selectColor(scope, onColorSelected, hostState, onDismiss, state) },
                    modifier = Modifier.size(45.dp),
                    colors = selectColors.copy(
                        containerColor = ButtonDefaults.buttonColors().containerColor.copy(alpha = 0.2f),
                        contentColor = selectColors.contentColor,
                        disabledContainerColor = selectColors.disabledContainerColor,
                        disabledContentColor = selectColors.disabledContentColor
                    ),
                    contentPadding = PaddingValues(4.dp, 4.dp, 4.dp, 4.dp),
                    content = selectColorButtonContent
                )
                Spacer(modifier = Modifier.width(6.dp))
                val closeColors = ButtonDefaults.buttonColors()
                Button(
                    onClick = { dismissMenu(scope, hostState, onDismiss) },
                    modifier = Modifier.size(45.dp),
                    colors = closeColors.copy(
                        containerColor = ButtonDefaults.buttonColors().containerColor.copy(alpha = 0.2f),
                        contentColor = closeColors.contentColor,
                        disabledContainerColor = closeColors.disabledContainerColor,
                        disabledContentColor = closeColors.disabledContentColor
                    ),
                    contentPadding = PaddingValues(4.dp, 4.dp, 4.dp, 4.dp),
                    content = closeButtonContent
                )
            }
        }

        // The panel starts from the colour passed in as a Long and calls onColorSelected directly,
        // without going through the select button.
        ColorPicker.ColorPickerPanel(
            initialColor = color,
            onColorSelected = onColorSelected
        )
    }
}
