/*
 * Checks SimpleCalendarData's resolve and withoutWallpaper rules and its two storage forms. A
 * palette whose mode is not the one recomputed from the context resolves to the very same
 * instance. withoutWallpaper resets the style to 0, clears the wallpaper flag and switches to that
 * recomputed mode, and resolving the result keeps style and alpha. The JSON serializer round-trips
 * and fills a dropped flip field with its default, and the Parcel form reads back equal.
 */
package calendar.palette

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class SimpleCalendarDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val data = SimpleCalendarData(
        flip = true,
        palette = CalendarPalette(40, 0.8, 2, CalendarPaletteColor(1, 2, 3, 4, 5, 6, 7), true, "16a5fc0f"),
    )

    @Test
    fun wallpaperAndResolveRules() {
        // only the 47e09a26 mode is recomputed from the context
        assertSame(data, data.resolve(context))
        val left = data.withoutWallpaper() as SimpleCalendarData
        assertEquals(data.palette.copy(paletteStyle = 0, wallpaper = false, paletteMode = "47e09a26"), left.palette)
        val resolved = left.resolve(context).palette
        assertEquals(0, resolved.paletteStyle)
        assertEquals(0.8, resolved.alpha, 0.0)
        assertEquals("47e09a26", resolved.paletteMode)
    }

    @Test
    fun serializedAndParcelledFormsRoundTrip() {
        val text = Json.encodeToString(SimpleCalendarDataSerializer, data)
        assertEquals(data, Json.decodeFromString(SimpleCalendarDataSerializer, text))
        // absent optional fields take their defaults
        val bare = data.copy(flip = false, palette = data.palette.copy(wallpaper = false, paletteMode = "ac9f5597"))
        assertEquals(bare, Json.decodeFromString(SimpleCalendarDataSerializer,
            Json.encodeToString(SimpleCalendarDataSerializer, bare).replace("\"flip\":false,", "")))
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Rewind to the start, or createFromParcel would read from past the written bytes.
        parcel.setDataPosition(0)
        assertEquals(data, SimpleCalendarData.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
