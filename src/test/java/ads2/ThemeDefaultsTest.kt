package ads2

import android.graphics.Color
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home Clock page's random STN calendar (ThemeDefaults): a hue of 0 to 350 in tens, its dial black on the calendar's background. */
@RunWith(AppTestRunner::class)
class ThemeDefaultsTest {

    @Test
    fun aRandomStnCalendarTakesAHueInTensAndABlackDialOnItsBackground() {
        repeat(40) {
            val data = ThemeDefaults.createDefaultLayout()
            assertTrue(data.palette.hue in 0..350 && data.palette.hue % 10 == 0)
            assertEquals(Color.BLACK, data.analogStn.palette.foreground)
            assertEquals(data.palette.colors.bgColor, data.analogStn.palette.background)
        }
    }
}
