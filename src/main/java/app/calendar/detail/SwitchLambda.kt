/*
 * Packs four receiver-style bodies into one Function1, chosen by kind. Kind 0 places palette
 * swatches and a sample in a LeftRightBoxScope, kinds 1 and 2 push enabled into callbacks and
 * return a CallbackDisposer, and any other kind fills slider semantics. Callers such as
 * PaletteLambda pass the scope as the single argument.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.calendar.detail

import androidx.compose.material3.SliderState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import calendar.palette.CalendarPalette
import app.effect.CallbackDisposer
import app.effect.CallbackHolder
import app.effect.CallbackPair
import app.effect.EffectScope
import app.effect.PrimaryCallback
import app.effect.SecondaryCallback
import app.ui.layout.LeftRightBoxScope
import kotlin.math.roundToInt

internal class SwitchLambda(private val enabled: Boolean, private val value: Any?, private val kind: Int) : Function1<Any?, Any?> {

    /**
     * Takes the callbacks first but stores them as value, so kind 1 can read them back.
     */
    constructor(callbacks: CallbackPair, enabled: Boolean, kind: Int) : this(enabled, callbacks, kind)

    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val box = scope as LeftRightBoxScope
                // Swaps which side each pane is placed on
                val order = if (enabled) Pair(1, 0) else Pair(0, 1)
                // With enabled true the swatches go to position 1 and the sample to position 0,
                // and with false the two are swapped.
                val first = order.first
                val second = order.second
                val palette = value as CalendarPalette
                box.item(0.55, first) { PaletteSwatches(palette) }
                box.item(0.45, second) { PaletteSample(palette) }
                return Unit
            }
            1 -> {
                val effectScope = scope as EffectScope
                val callbacks = value as CallbackPair
                (callbacks.first as PrimaryCallback).setEnabled(enabled)
                (callbacks.second as SecondaryCallback).setEnabled(enabled)
                // Kind 1 passes 0 and kind 2 passes 1 as CallbackDisposer's third argument,
                // together with the pair or holder it was given.
                return CallbackDisposer(effectScope, callbacks, 0)
            }
            2 -> {
                val effectScope = scope as EffectScope
                val holder = value as CallbackHolder
                holder.setEnabled(enabled)
                return CallbackDisposer(effectScope, holder, 1)
            }
            else -> {
                val semantics = scope as SemanticsPropertyReceiver
                if (!enabled) {
                    semantics.disabled()
                }
                val state = value as SliderState
                // Rounds to two decimals: 0.4567 becomes 45.67, rounds to 46, and prints as 0.46.
                semantics.stateDescription = ((state.value * 100).roundToInt() / 100.0f).toString()
                // The accessibility set-progress action writes the requested value straight into
                // the slider state and returns true to report that it handled the request.
                semantics.setProgress(null) { targetValue ->
                    state.value = targetValue
                    true
                }
                return Unit
            }
        }
    }
}
