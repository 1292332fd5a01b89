/*
 * Tests TwoTonePalette's resolve against a context, its withHue, and its JSON and Parcel forms,
 * starting from schemed, a scheme-built palette at hue 120. resolve should return a new palette
 * only in the mode the first test sets, and the very same instance otherwise. withHue should
 * redraw colours only for a scheme-built palette. The serializer writes the mode and the scheme as
 * bare strings and requires alpha, and SimpleTwoTonePalette carries a palette through a Parcel.
 */
package app.data

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.clock.model.PaletteMode
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class TwoTonePaletteTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val schemed = TwoTonePalette.fromScheme(TwoTonePaletteScheme("dc4a738f"), 120.0, 4)

    @Test
    fun wallpaperModeTakesHueAndColoursFromTheContext() {
        val dynamic = schemed.copy(paletteMode = PaletteMode("47e09a26"))
        // In this mode resolve picks a hue from the context, so the test compares against withHue
        // at that same hue instead of a fixed value.
        val resolved = dynamic.resolve(context)
        // the colours follow the new hue, as withHue draws them
        assertEquals(dynamic.withHue(resolved.hue), resolved)
        // a fixed palette, or one with no scheme, stays as it is
        assertSame(schemed, schemed.resolve(context))
        val unschemed = dynamic.copy(scheme = TwoTonePaletteScheme("00000000"))
        assertSame(unschemed, unschemed.resolve(context))
    }

    @Test
    fun withHueRedrawsOnlySchemedColours() {
        assertNotEquals(schemed.colors, schemed.withHue(300.0).colors)
        val fixed = TwoTonePalette.fromColors(listOf(1, 2, 3))
        assertEquals(fixed.colors, fixed.withHue(300.0).colors)
        // colorsSize counts the colours given, 3 for this list.
        assertEquals(3, fixed.colorsSize)
    }

    @Test
    fun serializedAndParcelledFormsRoundTrip() {
        val text = Json.encodeToString(TwoTonePaletteSerializer, schemed)
        // the mode and the scheme are bare strings
        assert(text.contains("\"paletteMode\":\"ac9f5597\"") && text.contains("\"scheme\":\"dc4a738f\"")) { text }
        assertEquals(schemed, Json.decodeFromString(TwoTonePaletteSerializer, text))
        assertThrows(MissingFieldException::class.java) {
            // Removing only the alpha entry makes decoding throw, so alpha has no default.
            Json.decodeFromString(TwoTonePaletteSerializer, text.replace(",\"alpha\":1.0", ""))
        }
        val parcel = Parcel.obtain()
        SimpleTwoTonePalette(schemed).writeToParcel(parcel, 0)
        // Rewound to 0 because writing leaves the position after the written data, where CREATOR
        // would otherwise start reading.
        parcel.setDataPosition(0)
        assertEquals(SimpleTwoTonePalette(schemed), SimpleTwoTonePalette.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
