package app.compose.draw

import android.content.Context
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/** Converts widget sizes between dp and the screen's pixels. */
object CellSizeCalculator {
    /** [dp] in whole pixels of [context]'s screen density. */
    fun dpToPx(dp: Dp, context: Context): Int = (dp.value * context.resources.displayMetrics.density).roundToInt()
}
