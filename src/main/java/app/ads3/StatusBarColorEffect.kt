/*
 * Provides the body of a DisposableEffect that recolors the status bar of a dialog window. It
 * looks for the window on the view or its parent as a DialogWindowProvider, and returns a no-op
 * result when neither provides one. Otherwise it records the current color and light-icon flag,
 * applies the configured ones, and returns RestoreStatusBar built from those recorded values,
 * which Compose disposes with the effect.
 */
package app.ads3

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsControllerCompat

internal class StatusBarColorEffect(
    private val view: View,
    private val statusColor: Int,
    private val isLightStatusBar: Boolean
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val window: Window? = (this.view as? DialogWindowProvider)?.window
            ?: (this.view.parent as? DialogWindowProvider)?.window
        if (window == null) {
            return NoOpDisposable()
        }
        val originalColor = window.statusBarColor
        // Touching the decor view makes sure it is installed before the controller is used
        window.decorView
        // Every branch builds the same controller, so the result does not depend on SDK level.
        val controller = if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsControllerCompat(window, window.decorView)
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat(window, window.decorView)
        } else {
            WindowInsetsControllerCompat(window, window.decorView)
        }
        // Read before the color and flag change, so the restore puts back the state from before
        // this effect.
        val originalLight = controller.isAppearanceLightStatusBars
        window.statusBarColor = this.statusColor
        window.decorView
        val controller2 = if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsControllerCompat(window, window.decorView)
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat(window, window.decorView)
        } else {
            WindowInsetsControllerCompat(window, window.decorView)
        }
        controller2.isAppearanceLightStatusBars = this.isLightStatusBar
        return RestoreStatusBar(window, originalColor, originalLight)
    }
}
