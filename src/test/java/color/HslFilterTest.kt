package color

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The second palette pass's HSL filters: a hue within 10 degrees of the background's, around the circle, is kept out
 * (mode 0), and so is a near-black or near-white swatch (the chooser's own filter).
 */
class HslFilterTest {
    @Test
    fun aHueNearTheBackgroundsIsKeptOutAcrossZero() {
        val filter = HslFilter(floatArrayOf(5f, 0.6f, 0.5f), 0)
        assertFalse(filter.isAllowed(0, floatArrayOf(15f, 0.6f, 0.5f)))
        assertFalse(filter.isAllowed(0, floatArrayOf(358f, 0.6f, 0.5f)))
        assertTrue(filter.isAllowed(0, floatArrayOf(16f, 0.6f, 0.5f)))
        assertTrue(filter.isAllowed(0, floatArrayOf(350f, 0.6f, 0.5f)))
    }

    @Test
    fun theChoosersFilterKeepsOutExtremeLightness() {
        val filter = PaletteColorChooser().target as HslFilter
        assertFalse(filter.isAllowed(0, floatArrayOf(200f, 0.5f, 0.08f)))
        assertFalse(filter.isAllowed(0, floatArrayOf(200f, 0.5f, 0.9f)))
        assertTrue(filter.isAllowed(0, floatArrayOf(200f, 0.5f, 0.09f)))
        assertTrue(filter.isAllowed(0, floatArrayOf(200f, 0.5f, 0.89f)))
    }
}
