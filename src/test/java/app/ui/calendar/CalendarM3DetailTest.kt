package app.ui.calendar

import org.junit.Assert.assertEquals
import org.junit.Test

/** The M3 calendar's detail as app/ui6 DetailScreen builds it: flag 32 gives the null overlay its default, the other slots stay as passed. */
class CalendarM3DetailTest {
    @Test
    fun flag32ReplacesOnlyTheOverlay() {
        val detail = CalendarM3DetailStyle.CalendarM3Detail
        assertEquals(false, detail.footer.invoke())
        assertEquals(true, detail.background.invoke())
        assertEquals(false, detail.overlay.invoke())
        assertEquals(1.0f, detail.trailer.invoke())
    }
}
