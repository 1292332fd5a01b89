package app.window

import android.view.Window
import androidx.annotation.RequiresApi

/**
 * Window settings that need API 29 or above; callers check the version first.
 */
object WindowHelper {
    /**
     * Stops the system from drawing a contrast scrim behind a transparent navigation bar, so
     * edge-to-edge content shows through it.
     */
    @RequiresApi(29)
    fun disableNavBarContrast(window: Window) {
        window.isNavigationBarContrastEnforced = false
    }
}
