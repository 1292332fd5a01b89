/*
 * Refreshes two theme states in turn through ThemeRepository, each with its own photo name, and
 * writes each result back into its state.
 */
package app.photo

import androidx.compose.runtime.MutableState
import clock.material3.bean.ClockAnalogM3Data

class StateUpdateCoroutine(
    previousState: MutableState<ClockAnalogM3Data>,
    secondState: MutableState<ClockAnalogM3Data>,
) {
    private var firstState = previousState
    private val secondState = secondState

    suspend fun run() {
        val newValueFirst = ThemeRepository.fetchColorScheme("asdf3rer4545", firstState.value)
        firstState.value = newValueFirst

        // The second fetch starts only after the first result has been written.
        val newValueSecond = ThemeRepository.fetchColorScheme("ads3123123144", secondState.value)
        secondState.value = newValueSecond
    }
}
