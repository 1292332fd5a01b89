package captions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A caption line (PaywallTextLambda's default kind), in the theme's bodySmall style. */
@Composable
fun caption(text: String) {
    Text(text = text, style = MaterialTheme.typography.bodySmall)
}
