package app.compose6

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * An alert dialog shown while [show] holds true, its slots being pre-compiled (Composer, changed)
 * lambdas: [icon], [title], the confirm button's [confirm] text (it closes the dialog) and [text].
 */
@Composable
fun DialogScaffold(
    show: MutableState<Boolean>,
    icon: Function2<Any?, Any?, Any?>,
    modifier: Modifier?,
    title: Function2<Any?, Any?, Any?>,
    confirm: Function2<Any?, Any?, Any?>,
    text: Function2<Any?, Any?, Any?>,
) {
    AlertDialog(
        onDismissRequest = { show.value = false },
        confirmButton = { TextButton(onClick = { show.value = false }) { confirm(currentComposer, 0) } },
        modifier = modifier ?: Modifier,
        icon = { icon(currentComposer, 0) },
        title = { title(currentComposer, 0) },
        text = { text(currentComposer, 0) },
    )
}
