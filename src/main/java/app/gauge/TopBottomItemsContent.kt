/*
 * Builds four ContentData items, each pairing a localized label from a string resource with one of
 * the four colors. Each item's progress comes from calling firstItemProgress through
 * fourthItemProgress and converting the result to Float. Each item is then added as a
 * ProgressItemContent that shares the same config and highlightColor.
 */
package app.gauge

import android.content.Context
import androidx.compose.ui.graphics.Color
import app.config.CountDownData
import app.gauge.items.ProgressItemContent
import app.progress.firstItemProgress
import app.progress.fourthItemProgress
import app.progress.secondItemProgress
import app.progress.thirdItemProgress
import ui.layout.ContentEntryList

class TopBottomItemsContent(
    private val firstColor: Color,
    private val secondColor: Color,
    private val thirdColor: Color,
    private val fourthColor: Color,
    private val highlightColor: Long,
    private val config: CountDownData,
    private val context: Context,
) : (ContentEntryList) -> Unit {
    override fun invoke(scope: ContentEntryList) {
        // The list is rebuilt and the progress functions are called again on every invoke, so each
        // draw reflects their values at that moment.
        val items =
            listOf(
                ContentData(
                    label = context.getString(2131820657),
                    color = firstColor,
                    progress = firstItemProgress().toFloat(),
                ),
                ContentData(
                    label = context.getString(2131821001),
                    color = secondColor,
                    progress = secondItemProgress().toFloat(),
                ),
                ContentData(
                    label = context.getString(2131820840),
                    color = thirdColor,
                    progress = thirdItemProgress().toFloat(),
                ),
                ContentData(
                    label = context.getString(2131821014),
                    color = fourthColor,
                    progress = fourthItemProgress().toFloat(),
                ),
            )
        // Each of the four entries gets weight 0.25, so together they fill the whole span. Each is
        // placed at its list index, 0 through 3, keeping the order first to fourth.
        items.forEachIndexed { index, data ->
            scope.addContent(0.25, index, ProgressItemContent(config, data, highlightColor))
        }
    }
}
