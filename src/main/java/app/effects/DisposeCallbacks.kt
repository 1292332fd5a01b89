package app.effects

import androidx.compose.runtime.DisposableEffectResult

/**
 * The end of a DisposableEffect (declared nowhere; written from app/screen2 WidgetCallbacks, whose kind 15 hands it
 * back with kind 2): kind 2 has nothing to undo, so its dispose does nothing (a guess).
 */
class DisposeCallbacks(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
