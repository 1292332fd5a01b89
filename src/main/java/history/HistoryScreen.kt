package history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The history that the history destination (app/navigation2 ScreenComposable, screen 0) shows.
 * Nothing has set it yet: while it is null, that destination pops back at once.
 */
object HistoryHolder {
    @JvmField
    var history: List<String>? = null
}

/** The history screen: a title and the entries of [history], one a line, in a scrolling column. */
fun HistoryScreen(history: List<String>, composer: Composer, changed: Int) {
    (@Composable { HistoryList(history) } as (Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun HistoryList(history: List<String>) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("History", style = MaterialTheme.typography.titleLarge)
        history.forEach { Text(it, Modifier.padding(top = 8.dp)) }
    }
}
