@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.balloon

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import app.widget7.WidgetData

/**
 * The balloon's pick (WidgetActions kind 3), run in a coroutine: hides the balloon, then hands one
 * of the offered widget data to [onSelect] while [busy] is set. Written from its one caller; which
 * item it picks (a random one) is a guess.
 */
class BalloonSelectionTask(
    private val onSelect: (WidgetData) -> Unit,
    private val tooltip: TooltipState,
    private val items: () -> List<WidgetData>,
    private val busy: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        busy.value = true
        try {
            tooltip.dismiss()
            items().randomOrNull()?.let(onSelect)
        } finally {
            busy.value = false
        }
    }
}
