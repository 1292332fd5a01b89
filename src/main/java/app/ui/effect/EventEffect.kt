package app.ui.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.widget.action.EmptyValue

/**
 * Runs [action] once each time [event] is triggered (anything but EmptyValue, the consumed state), then [onConsumed]
 * (app/widget/rate RateDialogHost; declared nowhere).
 */
@Composable
fun EventEffect(event: Any?, onConsumed: () -> Unit, action: suspend () -> Unit) {
    LaunchedEffect(event) {
        if (event != null && event != EmptyValue) {
            action()
            onConsumed()
        }
    }
}
