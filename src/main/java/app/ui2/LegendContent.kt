/*
 * Builds four legend entries for a left-right box. Each entry pairs a localized string, one of the
 * four constructor colours and the progress of the matching period from PeriodProgress. Each entry
 * is placed into the scope at its index and drawn by HomeContentLambda together with the countdown
 * data.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import app.compose.HomeContentLambda
import app.config.CountDownData
import app.util.PeriodProgress
import ui.layout.LeftRightBoxScope

class LegendContent(
    private val context: Context,
    private val firstColor: Color,
    private val secondColor: Color,
    private val thirdColor: Color,
    private val fourthColor: Color,
    private val data: CountDownData,
) : (LeftRightBoxScope) -> Unit {
    override fun invoke(scope: LeftRightBoxScope) {
        // Uses the same four string resources, in the same order, that ChartPanel measures for its
        // kind 1 layout.
        val entries = listOf(
            ContentData(context.getString(2131820657), firstColor, PeriodProgress.ofFirstPeriod().toFloat()),
            ContentData(context.getString(2131821001), secondColor, PeriodProgress.ofSecondPeriod().toFloat()),
            ContentData(context.getString(2131820840), thirdColor, PeriodProgress.ofThirdPeriod().toFloat()),
            ContentData(context.getString(2131821014), fourthColor, PeriodProgress.ofFourthPeriod().toFloat()),
        )
        // Four items at 0.25 each add up to 1.0, and each item's index gives its position.
        entries.forEachIndexed { index, entry ->
            scope.item(0.25, index, composableLambdaInstance(-893767035, true, HomeContentLambda(3, data, entry)))
        }
    }
}
