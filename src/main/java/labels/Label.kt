package labels

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A short label line (PaywallTextLambda's kind 4), in the theme's labelLarge style. */
@Composable
fun label(text: String) {
    Text(text = text, style = MaterialTheme.typography.labelLarge)
}
