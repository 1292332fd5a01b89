package app.widget14

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test

/** ScreenLambda's kind 6 writes a font variation setting at the density it was built with (an optical size in sp needs it). */
class ScreenLambdaTest {
    @Test
    fun anOpticalSizeIsWrittenAtTheDensity() {
        assertEquals("'opsz' 15.0", ScreenLambda(Density(2f, 1.5f)).invoke(FontVariation.opticalSizing(10.sp)))
    }
}
