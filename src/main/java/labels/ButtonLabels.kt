package labels

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The force-update prompt's two button labels (app/widget6 ContextLambdas kinds 1 and 2), declared nowhere; texts are guesses. */
object ButtonLabels {
    val primary: @Composable RowScope.() -> Unit = { Text("Update now") }
    val secondary: @Composable RowScope.() -> Unit = { Text("Not now") }
}
