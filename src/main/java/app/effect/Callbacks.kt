package app.effect

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * The callbacks of app/calendar/detail SwitchLambda's DisposableEffect bodies (kinds 1 and 2;
 * declared nowhere, written from those calls): the effect enables them, and its disposer disables
 * them again when the effect leaves (a guess: nothing built creates one).
 */
typealias EffectScope = DisposableEffectScope

/** A callback an effect turns on and off. */
interface CallbackHolder {
    fun setEnabled(enabled: Boolean)
}

/** The first callback of a pair. */
interface PrimaryCallback : CallbackHolder

/** The second callback of a pair. */
interface SecondaryCallback : CallbackHolder

/** Two callbacks set together. */
class CallbackPair(val first: Any?, val second: Any?)

/** Disables [value] (a [CallbackPair] for [kind] 0, else one [CallbackHolder]) when the effect is disposed. */
class CallbackDisposer(val scope: EffectScope, val value: Any?, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 0) {
            val pair = value as CallbackPair
            (pair.first as CallbackHolder).setEnabled(false)
            (pair.second as CallbackHolder).setEnabled(false)
        } else {
            (value as CallbackHolder).setEnabled(false)
        }
    }
}
