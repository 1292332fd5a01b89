package app.widget2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.layout.RowScope

/**
 * The row over ProgressBarLambda's bar (as it hands over the app's usage pair, a colour and the row
 * size [rowPx]): the app's time of use, in the colour [color], half the row high in sp.
 */
class BarContent(
    private val usage: Pair<String, Long>,
    private val color: Int,
    private val rowPx: Float,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        (@Composable {
            Text(formatUsageTime(usage.second), style = TextStyle(ColorProvider(Color(color)), (rowPx * 0.5f).sp), maxLines = 1)
        } as (Composer, Int) -> Unit)(composer, 0)
}
