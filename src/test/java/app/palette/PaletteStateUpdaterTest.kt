/*
 * Drives PaletteStateUpdater with shared mutable states and checks which of them it writes when
 * the mode changes from the previous one to the newly chosen one. JUnit builds a new instance for
 * each test, so each test starts from these field values.
 */
package app.palette

import androidx.compose.runtime.mutableStateOf
import app.clock.model.PaletteMode
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import org.junit.Assert.assertEquals
import org.junit.Test

/** A two-tone palette's mode change in its editor: leaving custom colours clears the scheme choice, and the wallpaper mode takes the alpha. */
class PaletteStateUpdaterTest {
    private val custom = PaletteMode("16a5fc0f")
    private val wallpaper = PaletteMode("47e09a26")
    private val modeState = mutableStateOf(custom)
    private val colorState = mutableStateOf<Any>(TwoTonePaletteScheme("cf46631c"))
    private val paletteState = mutableStateOf<Any>(TwoTonePalette.base)
    private val selectedMode = mutableStateOf(wallpaper)
    private val resultState = mutableStateOf<Any>(1.0)
    /**
     * The 0.5 state is the alpha source; the test expects it to be copied into resultState, which
     * starts at 1.0.
     */
    private val updater = PaletteStateUpdater(modeState, colorState, paletteState, selectedMode, mutableStateOf(0.5), resultState, 0)

    @Test
    fun fromCustomColoursToTheWallpaper() {
        updater(custom, wallpaper)
        val palette = paletteState.value as TwoTonePalette
        assertEquals(TwoTonePaletteScheme("00000000"), palette.scheme)
        assertEquals(wallpaper, palette.paletteMode)
        assertEquals(0.5, resultState.value)
        // Leaving custom colours does not rewrite the editor's own mode state; only the palette
        // changes.
        assertEquals(custom, modeState.value)
    }

    @Test
    fun fromASchemeTheModeFollowsTheChoice() {
        modeState.value = PaletteMode("ac9f5597")
        updater(PaletteMode("ac9f5597"), wallpaper)
        // When the current mode is a scheme, the mode state follows the chosen mode and the
        // palette keeps its scheme.
        assertEquals(wallpaper, modeState.value)
        assertEquals(TwoTonePaletteScheme("cf46631c"), (paletteState.value as TwoTonePalette).scheme)
    }
}
