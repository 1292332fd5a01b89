/*
 * Feeds colours through ColorStateSync into an HSV state whose writes are judged by
 * HsvColorComparator. It checks the resulting hue, saturation, value and alpha, including cases
 * where hue or saturation is undefined and the earlier value is kept.
 */
package app.picker

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The colour picker's HSV state follows a colour picked elsewhere (ColorStateSync), as HsvColorComparator compares it. */
class ColorStateSyncTest {
    private val start = Hsv(200f, 0.5f, 0.8f, 1f, true, true)
    private val colorState = mutableStateOf(Color.Red)
    /**
     * HsvColorComparator is the state's mutation policy, so a write it judges equivalent leaves
     * the held Hsv object in place.
     */
    private val hsvState = mutableStateOf(start, HsvColorComparator)

    private fun sync(color: Color): Hsv {
        ColorStateSync(color.value.toLong(), colorState, hsvState, null).invoke(null, null)
        return hsvState.value
    }

    @Test
    fun aColourGivesItsHueSaturationAndValue() {
        // Red is 1, green 0 and blue 128/255 ≈ 0.502. Red is the maximum, so hue = 60 × (0 −
        // 0.502) = −30.1, which wraps to 329.9.
        val pink = sync(Color(0xFFFF0080))
        assertEquals(329.9f, pink.hue, 0.1f)
        assertEquals(1f, pink.saturation, 0f)
        assertEquals(1f, pink.value, 0f)
        assertTrue(pink.hueDefined && pink.satDefined)
        assertEquals(240f, sync(Color(0xFF000080)).hue, 0f)
        // Alpha 0x80 is 128/255 ≈ 0.502, within 0.01 of 0.5.
        assertEquals(120f, sync(Color(0x8000FF00)).hue, 0f)
        assertEquals(0.5f, hsvState.value.alpha, 0.01f)
    }

    @Test
    fun aGreyKeepsTheHueAndBlackTheSaturation() {
        // Grey has no hue, so the start hue of 200 stays; 0x88 is 136, giving a value of 136/255.
        val grey = sync(Color(0xFF888888))
        assertEquals(200f, grey.hue, 0f)
        assertFalse(grey.hueDefined)
        assertEquals(0f, grey.saturation, 0f)
        assertEquals(136f / 255f, grey.value, 0.001f)
        hsvState.value = start
        val black = sync(Color.Black)
        assertEquals(0.5f, black.saturation, 0f)
        assertFalse(black.satDefined)
        assertEquals(0f, black.value, 0f)
    }

    @Test
    fun theColourItHoldsChangesNothing() {
        sync(Color.Red)
        assertSame(start, hsvState.value)
    }

    @Test
    fun huesCompareAroundTheCircle() {
        val red = Hsv(359.8f, 1f, 1f, 1f, true, true)
        // 359.8 and 0.1 are only 0.3 apart across the 0/360 wrap, so they are equivalent, while
        // 350 and 10 below are 20 apart.
        assertTrue(HsvColorComparator.equivalent(red, Hsv.copy(red, 0.1f, 0f, 0f, 0f, false, false, 0x3e)))
        assertFalse(HsvColorComparator.equivalent(Hsv.copy(red, 350f, 0f, 0f, 0f, false, false, 0x3e), Hsv.copy(red, 10f, 0f, 0f, 0f, false, false, 0x3e)))
        assertFalse(HsvColorComparator.equivalent(red, Hsv.copy(red, 359.8f, 0f, 0f, 0f, false, false, 0x2e)))
    }
}
