package util

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Lays the window out under the status and navigation bars, which turn transparent; their icons
 * are dark on a light theme and light on a dark one.
 */
fun Window.setEdgeToEdge(darkTheme: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
    WindowCompat.getInsetsController(this, decorView).apply {
        isAppearanceLightStatusBars = !darkTheme
        isAppearanceLightNavigationBars = !darkTheme
    }
}
