/*
 * Opens a restart group around the dialog, runs the dialog body with that group's composer, then
 * closes the group and registers ContentRenderer as the way to recompose it. The slot lambdas are
 * called with changed 0, so they are never skipped on the strength of this call's mask.
 * ContentRenderer keeps every argument, so a recomposition redraws the dialog with the same slots,
 * colours and state.
 */
package app.compose6

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/**
 * Written from its restart lambda ContentRenderer, whose arguments follow material3 AlertDialog's
 * (no icon): an alert dialog shown while [show] holds true, closed by a dismiss request; the
 * colours are packed Color values and the elevation is in dp.
 */
object ContentComposables {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun render(
        show: MutableState<Boolean>,
        confirmButton: ComposableLambda,
        modifier: Modifier,
        dismissButton: ComposableLambda,
        title: ComposableLambda,
        text: ComposableLambda,
        shape: Shape,
        containerColor: Long,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        properties: DialogProperties,
        composer: Composer,
        changed: Int,
    ) {
        // The restart group marks this call as one unit that Compose can recompose alone when
        // state read inside it, such as show.value, changes.
        val restart = composer.startRestartGroup(-1290331017)
        (@Composable {
            // While show.value is false nothing is emitted, so the dialog leaves the composition
            // until the flag is set again.
            if (show.value) {
                AlertDialog(
                    onDismissRequest = { show.value = false },
                    confirmButton = { confirmButton(currentComposer, 0) },
                    modifier = modifier,
                    dismissButton = { dismissButton(currentComposer, 0) },
                    title = { title(currentComposer, 0) },
                    text = { text(currentComposer, 0) },
                    shape = shape,
                    containerColor = Color(containerColor.toULong()),
                    iconContentColor = Color(iconContentColor.toULong()),
                    titleContentColor = Color(titleContentColor.toULong()),
                    textContentColor = Color(textContentColor.toULong()),
                    tonalElevation = Dp(tonalElevation),
                    properties = properties,
                )
            }
        } as (Composer, Int) -> Unit)(restart, 0)
        // endRestartGroup returns null when nothing inside read state that can change; otherwise
        // ContentRenderer calls render again with the original changed mask.
        restart.endRestartGroup()?.updateScope(
            ContentRenderer(show, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
                titleContentColor, textContentColor, tonalElevation, properties, changed) as (Composer, Int) -> Unit
        )
    }
}
