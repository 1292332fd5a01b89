package upgrade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The force-update prompt's upgrade button label (app/widget6 ContextLambdas kind 3), declared nowhere; the text is a guess. */
object UpgradeLabels {
    val upgradeButton: @Composable RowScope.() -> Unit = { Text("Upgrade") }
}
