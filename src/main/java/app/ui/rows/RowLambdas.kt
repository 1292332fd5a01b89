package app.ui.rows

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Row
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.content.ActionItem
import app.content.IconRow
import app.text.scaledTextSize
import app.widget.config.WidgetConfig

/**
 * Row bodies of an [ActionItem], drawn under the size local app/content IconRow provides; [kind] selects the body.
 * Declared nowhere, written from that caller. Guess: kind 5 is IconRow's icon and label followed by the pair's
 * second value, in [color].
 */
class RowLambdas(
    private val action: ActionItem,
    private val config: WidgetConfig,
    private val color: Int,
    private val pair: Pair<*, *>,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        when (kind) {
            5 -> {
                val size = LocalSize.current
                val context = LocalContext.current
                Row {
                    IconRow(size, context, action, color)(size, androidx.compose.runtime.currentComposer, 0)
                    val style = TextStyle(ColorProvider(Color(color)), scaledTextSize(0.6f, size, TextUnitType.Sp))
                    Text(pair.second.toString(), style = style, maxLines = 1)
                }
            }
        }
    }
}
