package app.ui6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.clock.model.PaletteMode
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The M3 clock editor's palette steps: the alpha step (the palette in state takes the slider's value as its alpha and keeps
 * every other field) and the hue step (updateState: the palette made again for the picked hue and look, in the scheme mode only).
 */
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

    @Test
    fun theHueStepRemakesThePaletteInTheSchemeModeOnly() {
        val palette = Palette.create(200, DarkLight.DARK, 0.5).copy(id = "p1")
        val state = mutableStateOf(palette)
        updateState(mutableStateOf(PaletteMode("16a5fc0f")), state, mutableStateOf(DarkLight.LIGHT), mutableStateOf(40))
        assertEquals(palette, state.value)
        updateState(mutableStateOf(PaletteMode("ac9f5597")), state, mutableStateOf(DarkLight.LIGHT), mutableStateOf(40))
        assertEquals(palette.copy(darkLight = DarkLight.LIGHT, hue = 40, scheme = Palette.create(40, DarkLight.LIGHT, 0.5).scheme), state.value)
    }
}
