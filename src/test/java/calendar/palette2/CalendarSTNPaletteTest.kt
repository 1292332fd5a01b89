/*
 * Checks that CalendarSTNPaletteSerializer writes PaletteType.values[3] as the bare number 3 in
 * the last JSON field and decodes that text back to an equal palette.
 */
package calendar.palette2

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarSTNPaletteTest {
    @Test
    fun paletteTypeIsWrittenAsItsBareInt() {
        val palette = CalendarSTNPalette(210, CalendarSTNColors(1, 2, 3, 4, 5, 6, 7), PaletteType.values[3])
        val text = Json.encodeToString(CalendarSTNPaletteSerializer, palette)
        assert(text.endsWith("\"paletteType\":3}")) { text }
        assertEquals(palette, Json.decodeFromString(CalendarSTNPaletteSerializer, text))
    }
}
