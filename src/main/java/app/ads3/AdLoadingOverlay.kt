/*
 * A full-screen dimmed box with an indeterminate spinner at its centre.
 */
package app.ads3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The overlay shown while the first app-open ad is waited for. */
@Composable
fun AdLoadingOverlay() {
    // Filling the parent and centring the child keeps the spinner mid-screen at any size.
    Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
