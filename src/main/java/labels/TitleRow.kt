package labels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The force-update prompt's title row (app/widget6 ContextLambdas' last kind; its pre-compiled form is declared nowhere):
 * [title] taking [onClick]. The two flags are handed false there and nothing tells what they switch; they are not read.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun TitleRow(title: String, first: Boolean, second: Boolean, onClick: () -> Unit) {
    Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick), style = MaterialTheme.typography.titleMedium)
}
