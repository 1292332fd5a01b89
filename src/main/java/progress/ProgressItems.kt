package progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The photo viewer's loading placeholder (declared nowhere; written from ProgressSpinner's call):
 * [count] spinners, [layout] to a row. What the original shows is a guess from its arguments.
 */
@Composable
fun items(count: Int, layout: Int) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        (0 until count).chunked(layout).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { CircularProgressIndicator(Modifier.padding(4.dp)) }
            }
        }
    }
}
