/*
 * Returns composable lambdas instead of drawing directly. One gives a plain tooltip body that
 * shows a label in title style. The other gives padding-aware content that centers ScreenContent
 * over the full area. Callers hand these lambdas to Compose slots, which invoke them later.
 */
package app.worldclock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import screens.ScreenContent

@OptIn(ExperimentalMaterial3Api::class)
private fun showTitle(label: String): @Composable TooltipScope.() -> Unit {
    // The lambda captures label, so each call yields its own tooltip body.
    return {
        PlainTooltip {
            Text(
                text = label,
                style = FWTypographyFont.H3,
                color = FWTheme.colors.colorTitle,
                modifier = Modifier.padding(bottom = 12.sdp),
            )
        }
    }
}

private fun AppListItem(label: String): @Composable (PaddingValues) -> Unit {
    // The padding the slot supplies is passed on unchanged to ScreenContent together with the
    // label.
    return { padding ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            ScreenContent(padding, label)
        }
    }
}
