package app.ads3

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

/** StatusBarColorEffect's result where it found no window: nothing to undo. */
internal class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}

/** StatusBarColorEffect's result: gives [window]'s status bar back its [color] and light flag when the effect leaves. */
internal class RestoreStatusBar(
    private val window: Window,
    private val color: Int,
    private val light: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        window.statusBarColor = color
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
