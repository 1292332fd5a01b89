/*
 * Flips checked and sets changeTracker.D to true on each call; the three kind branches run
 * identical steps, so kind changes nothing.
 */
package app.widget

import androidx.compose.runtime.MutableState

class ToggleAction(val checked: MutableState<Boolean>, val changeTracker: J1.l, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> { checked.value = !checked.value; changeTracker.D = true }
            1 -> { checked.value = !checked.value; changeTracker.D = true }
            else -> { checked.value = !checked.value; changeTracker.D = true }
        }
    }
}
