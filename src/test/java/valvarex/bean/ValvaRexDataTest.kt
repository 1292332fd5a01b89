/*
 * Checks the upgrade from ValvaRexDataVersion0, which the WidgetVersion annotation's pre names, to
 * ValvaRexData. The old palette's background, content and roller colours become the list 1, 2, 3
 * in that order. Alpha stays 0.7, and the city starts empty. The converted data, given a city,
 * must survive a JSON round trip unchanged.
 */
package valvarex.bean

import app.clock.model.PaletteMode
import app.widget7.WidgetVersion
import app.worldclock.WorldClockCity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ValvaRexDataTest {
    private val old = ValvaRexDataVersion0(
        type = 2,
        palette = ValvaRexPalette(hue = 90.0, alpha = 0.7, backgroundColor = 1, contentColor = 2, rollerColor = 3, wallpaper = true),
        format12 = true,
    )

    @Test
    fun versionZeroConvertsToTheCurrentData() {
        assertEquals(ValvaRexDataVersion0::class, ValvaRexData::class.java.getAnnotation(WidgetVersion::class.java)!!.pre)
        val current = old.toCurrent() as ValvaRexData
        assertEquals(listOf(1, 2, 3), current.palette.colors)
        assertEquals(PaletteMode("47e09a26"), current.palette.paletteMode)
        assertEquals("cf46631c", current.palette.scheme.value)
        assertEquals(0.7, current.palette.alpha, 0.0)
        assertEquals(WorldClockCity.EMPTY, current.city)
        // format12 was true in the old data. Border and date, not given there, come out true as
        // well.
        assertEquals(listOf(true, true, true), listOf(current.format12, current.border, current.date))
    }

    @Test
    fun currentDataRoundTripsWithItsCity() {
        val data = (old.toCurrent() as ValvaRexData).copy(city = WorldClockCity.LONDON)
        // Equality after decoding requires every field, city included, to encode and decode with
        // the default Json.
        assertEquals(data, Json.decodeFromString<ValvaRexData>(Json.encodeToString(data)))
    }
}
