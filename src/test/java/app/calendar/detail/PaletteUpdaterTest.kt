/*
 * Runs updatePalette on a state holding start and reads the state back, with one mode, style and
 * hue per case. The mode string decides whether the style and hue are applied.
 */
package app.calendar.detail

import androidx.compose.runtime.mutableStateOf
import app.clock.model.PaletteMode
import calendar.palette.PaletteStyle
import calendar.palette.calendarPalette
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The palette screen's style and hue reach its palette in the scheme and wallpaper modes only. */
class PaletteUpdaterTest {
    private val start = calendarPalette(0.5, 10, 0, "ac9f5597")

    /**
     * Every case starts from the same palette: alpha 0.5, hue 10, style 0, and the state is read
     * after the update returns.
     */
    private fun update(mode: String, style: Int, hue: Int) = mutableStateOf(start).also {
        runBlocking { updatePalette(it, mutableStateOf(PaletteMode(mode)), mutableStateOf(PaletteStyle(style)), mutableStateOf(hue)) }
    }.value

    @Test
    fun aStyleRebuildsThePaletteAtTheHue() {
        assertEquals(calendarPalette(0.5, 200, 3, "ac9f5597"), update("ac9f5597", 3, 200))
    }

    @Test
    fun styleMinusOneKeepsTheColoursAndTakesTheHue() {
        // Style -1 returns start with only paletteStyle and hue changed, so alpha 0.5 and the
        // colours stay.
        assertEquals(start.copy(paletteStyle = -1, hue = 200), update("47e09a26", -1, 200))
    }

    @Test
    fun fixedColoursAreLeftAlone() {
        // Under this mode the palette comes back unchanged, even with style 3 and hue 200.
        assertEquals(start, update("16a5fc0f", 3, 200))
    }
}
