package app.valvarex

import kotlinx.coroutines.CoroutineScope
import app.widget12.WidgetSize
import widgetsize.WidgetSizes
import y.u_2

class ScaleAnimationCoroutine(
    private val size: WidgetSize,
    private val scaleAnimatable: y.d_2,
) {
    suspend fun run(scope: CoroutineScope) {
        // Any size other than the three listed gets 0.3f.
        val f = when (size) {
            WidgetSizes.LARGE -> 1f
            WidgetSizes.MEDIUM -> 0.8f
            WidgetSizes.SMALL -> 0.6f
            else -> 0.3f
        }
        // This animates toward f from the current value; starting at 0f, LARGE goes from 0 to 1.
        scaleAnimatable.c(
            f,
            y.e_2.s(300, 0, u_2(0.34f, 1.56f, 0.64f, 1f), 2),
        )
    }
}
