package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The debug overlay's frame rate (ActionHandler kind 0 recomposes it; the app shows it over its
 * content while its debug preference is on): the frames drawn in the last second.
 */
@Composable
fun FpsOverlay(modifier: Modifier) {
    var fps by remember { mutableIntStateOf(0) }
    LaunchedEffect(Unit) {
        var frames = 0
        var start = withFrameNanos { it }
        while (true) {
            val now = withFrameNanos { it }
            frames++
            if (now - start >= 1_000_000_000L) {
                fps = frames
                frames = 0
                start = now
            }
        }
    }
    Text(
        "$fps FPS",
        modifier.background(Color.Black.copy(alpha = 0.5f)).padding(horizontal = 4.dp),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * A surface painted with [brush] holding [content] (app/worldclock DialogLambda kind 1 restarts it);
 * declared nowhere, written from that caller: [rounded] clipping it to rounded corners is a guess.
 */
@Composable
fun SurfaceContainer(modifier: Modifier, brush: Brush, rounded: Boolean, content: @Composable () -> Unit) {
    val shaped = if (rounded) modifier.clip(RoundedCornerShape(16.dp)) else modifier
    Box(shaped.background(brush)) {
        content()
    }
}

/**
 * A text button (the Player page's ContentLambda kind 1 restarts it): the text in the primary colour,
 * dimmed while not enabled; a filled button when emphasized. Written from its one caller: what the two
 * flags mean is a guess.
 */
@Composable
fun TextActionButton(text: String, enabled: Boolean = true, emphasized: Boolean = false, onClick: () -> Unit) {
    if (emphasized) {
        Button(onClick = onClick, enabled = enabled) { Text(text) }
    } else {
        TextButton(onClick = onClick, enabled = enabled) { Text(text) }
    }
}

/** The paywall's busy overlay (PaywallKt2 paywallDialog, while a purchase runs): a scrim over the screen with a spinner. */
@Composable
fun progressOverlay() {
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
