package app.paywall

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The paywall scaffold's parts that no file declares, written from paywallScaffoldContent's calls:
 * the header (the title over the items' texts) and the close button's icon.
 */
@Composable
fun PaywallHeader(modifier: Modifier?, items: List<*>, image: Any?, title: String) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().padding(top = 64.dp, start = 24.dp, end = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        // Only the items that are texts are shown; nothing tells what the others are.
        items.filterIsInstance<String>().forEach { Text(it, Modifier.padding(top = 8.dp)) }
    }
}

/** The close button's content: a close icon. */
val closeButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Filled.Close, contentDescription = "Close")
}
