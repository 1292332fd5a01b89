package app.ui6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The M3 clock editor's alpha step: the palette in state takes the slider's value as its alpha and keeps every other field. */
class PaletteStepsTest {
    @Test
    fun theAlphaStepChangesOnlyTheAlpha() {
        val palette = Palette.create(200, DarkLight.DARK, 1.0)
        val state: MutableState<Any?> = mutableStateOf(palette)
        val slider: MutableState<Any?> = mutableStateOf(0.4f)
        @Suppress("UNCHECKED_CAST")
        val step = TemperatureUpdater(state, slider, null) as suspend CoroutineScope.() -> Unit
        runBlocking { step() }
        assertEquals(palette.copy(alpha = 0.4f.toDouble()), state.value)
    }
}
