/*
 * Produces density and WindowMetricsResult values from WindowMetrics, whose density getter exists
 * from Android 14. The activity variant combines bounds from WindowBoundsProvider's shared
 * instance with density from the given DensityProvider. The context variant ignores that provider
 * and reads both values through one WindowManager.
 */
package app.window.metrics

import Y3.WindowMetricsResult
import android.app.Activity
import android.content.Context
import android.view.WindowManager
import app.core2.WindowBounds

class WindowMetricsCompat : DensityProvider, SplitContainerFactory {
    override fun getDensity2(context: Context): Float {
        return context.getSystemService(WindowManager::class.java)
            .currentWindowMetrics
            .density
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
        // Non-UI contexts read the metrics through the application context
        val windowManager = if (context.isUiContext) {
            context.getSystemService(WindowManager::class.java)
        } else {
            context.applicationContext.getSystemService(WindowManager::class.java)
        }
        val bounds = windowManager.currentWindowMetrics.bounds
        // currentWindowMetrics is called twice, so bounds and density come from two separate
        // queries.
        return WindowMetricsResult(bounds, windowManager.currentWindowMetrics.density)
    }

    companion object {
        /**
         * The class holds no state, so the two instances behave the same.
         */
        @JvmField
        val instance =
            WindowMetricsCompat()
        @JvmField
        val secondaryInstance =
            WindowMetricsCompat()
    }
}
