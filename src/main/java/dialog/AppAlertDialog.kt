package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The app's alert dialog, shown while [show] holds true; dismissing it sets [show] false. */
@Composable
fun AppAlertDialog(
    show: MutableState<Boolean>,
    confirmButton: @Composable () -> Unit,
    dismissButton: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
) {
    if (show.value) {
        AlertDialog(onDismissRequest = { show.value = false }, confirmButton = confirmButton, dismissButton = dismissButton, icon = icon, title = title)
    }
}
