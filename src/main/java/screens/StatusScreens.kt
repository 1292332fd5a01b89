/*
 * Shows a route's message as a full-screen status screen. The route's string resource is resolved
 * and drawn centred over the theme's background colour, so the screen hides whatever would be
 * behind it. Only the services-missing route also starts a one-off effect.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.main.PlayServiceUnavailableTask
import kotlinx.coroutines.CoroutineScope
import main.MyRoute

/** Full-screen status messages that stand in place of the app's content. */
object StatusScreens {

    /** The message of [route], centred on the whole screen. */
    @Composable
    fun Status(route: MyRoute) {
        // The effect is keyed on Unit, so it runs when this screen enters composition and does not
        // run again on recomposition; every other route skips it.
        if (route == MyRoute.servicesMissing) {
            // Logs "play_service_not_available" once each time the screen is composed.
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(Unit, PlayServiceUnavailableTask(2, null) as suspend CoroutineScope.() -> Unit)
        }
        Box(
            Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center,
        ) {
            // The 24 dp padding keeps long messages off the screen edges, and centre alignment
            // also centres wrapped lines.
            Text(
                stringResource(route.message),
                modifier = Modifier.padding(24.dp),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
