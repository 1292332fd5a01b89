package app.widget16

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click of an option of the placement editor's alignment rows for widget [appWidgetId]: options
 * 0-2 put the widget's content at the start, centre or end of its cells (hAlign 4, 2, 1), options
 * 3-5 at the top, centre or bottom (vAlign 32, 16, 8), the values that the rows read back.
 */
class ViewModelHolder(
    private val scope: CoroutineScope,
    private val context: Context,
    private val appWidgetId: Int,
    private val option: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            when (option) {
                0 -> QuarterSecondTask(context, appWidgetId)
                1 -> TwoStepTask(context, appWidgetId)
                2 -> OneStepTask(context, appWidgetId)
                3 -> ShowDelayTask(context, appWidgetId)
                4 -> HideDelayTask(context, appWidgetId)
                else -> EightStepTask(context, appWidgetId)
            }
        }
    }
}

/**
 * The click of a cell of the placement editor's size row for widget [appWidgetId]: cells 0 and 1
 * shrink the widget's content by a tenth and a hundredth, cells 2 and 3 grow it by a hundredth and
 * a tenth.
 */
fun AlignmentOptionAction(context: Context, appWidgetId: Int, option: Int) {
    app.core3.AppScope.SHARED_INSTANCE.launch {
        when (option) {
            0 -> coarseShrinkAnimation(context, appWidgetId)
            1 -> fineShrinkAnimation(context, appWidgetId)
            2 -> FastPollTask(context, appWidgetId)
            else -> SlowPollTask(context, appWidgetId)
        }
    }
}
