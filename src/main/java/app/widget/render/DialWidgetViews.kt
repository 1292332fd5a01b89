/*
 * Renders the paywall composable for one dial and palette into an Android View. Glance composes it
 * at the given size into RemoteViews, which are then inflated with a new FrameLayout as parent.
 */
package app.widget.render

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.glance.appwidget.GlanceRemoteViews
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import app.ui.PaywallComposable

class DialWidgetViews(
    private val context: Context,
    private val size: D1.h_2,
    private val dial: M3AnalogDial,
    private val palette: Palette
) {
    suspend fun render(): View {
        val glanceRemoteViews = GlanceRemoteViews()
        val paywallComposable = PaywallComposable(dial, palette, size, 12)
        // compose suspends, so render must run inside a coroutine.
        return glanceRemoteViews.compose(
            context,
            size,
            content = x0.c_2(paywallComposable, true, 1194745975)
        ).remoteViews.apply(context, FrameLayout(context))
    }
}
