/*
 * Checks ClockAnalogM3Data's JSON form and its withoutWallpaper rule. Encoding leaves out the
 * flip, initAsset and alpha fields that keep their defaults, decoding gives back equal data, and
 * dropping the required dial field makes decoding throw MissingFieldException. Data not on the
 * wallpaper comes back as the same instance, while a dark palette on the wallpaper comes back
 * light, off the wallpaper and in a fixed palette mode.
 */
package clock.material3.bean

import app.clock.model.PaletteMode
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class ClockAnalogM3DataTest {
    private val data = ClockAnalogM3Data(
        Palette.create(30, DarkLight.LIGHT, 1.0), HandStyle("cbf41d2e"), ClockBg("418f0c24"), M3AnalogDial.NONE,
    )

    @Test
    fun defaultsAreLeftOutAndRequiredPartsChecked() {
        val text = Json.encodeToString(ClockAnalogM3DataSerializer, data)
        assertFalse(text, text.contains("flip") || text.contains("initAsset") || text.contains("alpha"))
        assertEquals(data, Json.decodeFromString(ClockAnalogM3DataSerializer, text))
        // Cuts the text at the dial key and closes the object, dropping dial and every field after
        // it.
        val withoutDial = text.substring(0, text.indexOf(",\"dial\"")) + "}"
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(ClockAnalogM3DataSerializer, withoutDial)
        }
    }

    @Test
    fun leavingTheWallpaperGivesAFixedLightPalette() {
        assertSame(data, data.withoutWallpaper())
        val onWallpaper = data.copy(palette = data.palette.copy(darkLight = DarkLight.DARK, wallpaper = true))
        val left = onWallpaper.withoutWallpaper() as ClockAnalogM3Data
        assertEquals(DarkLight.LIGHT, left.palette.darkLight)
        assertFalse(left.palette.wallpaper)
        assertEquals(PaletteMode("47e09a26"), left.palette.paletteMode)
    }
}
