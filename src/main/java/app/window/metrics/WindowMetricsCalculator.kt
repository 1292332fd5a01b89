/*
 * Produces window bounds and WindowMetricsResult values from
 * WindowManager.getCurrentWindowMetrics, which exists from Android 11. The activity variant takes
 * bounds from WindowBoundsProvider's shared instance, which need not be this object, and density
 * from the given DensityProvider. The context variant reads bounds from the context's
 * WindowManager and density from its resource display metrics, and ignores the given
 * DensityProvider.
 */
package app.window.metrics

import Y3.WindowMetricsResult
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.WindowManager
import app.core2.WindowBounds

class WindowMetricsCalculator : WindowBoundsProvider, SplitContainerFactory {
    override fun currentBounds(activity: Activity): Rect {
        return activity.getSystemService(WindowManager::class.java).getCurrentWindowMetrics().bounds
    }

    override fun createActivityContainer(
        activity: Activity,
        densityCompatHelper: DensityProvider,
    ): WindowMetricsResult {
        return WindowMetricsResult(
            WindowBounds(WindowBoundsProvider.Companion.getInstance().currentBounds(activity)),
            densityCompatHelper.getDensity2(activity)
        )
    }

    override fun createContextContainer(
        context: Context,
        densityCompatHelper: DensityProvider,
    ): WindowMetricsResult {
        val windowMetrics = context.getSystemService(WindowManager::class.java).getCurrentWindowMetrics()
        return WindowMetricsResult(windowMetrics.bounds, context.getResources().getDisplayMetrics().density)
    }

    companion object {
        /**
         * The class holds no state, so the two instances behave the same.
         */
        @JvmField
        val instance =
            WindowMetricsCalculator()
        @JvmField
        val secondaryInstance =
            WindowMetricsCalculator()
    }
}
