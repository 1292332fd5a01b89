/*
 * Builds the card through DisplayLambda with 0.45, a red colour as a Long and a callback that
 * collects each DisplayState it receives. It then composes the card and checks that it shows 45%
 * and reports the Percent form exactly once.
 */
package app.ui.home

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import model.DisplayState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The home card, composed through its recompose lambda (DisplayLambda) as the compiled code calls it. */
@RunWith(AppTestRunner::class)
class DisplayTest {

    @After
    fun close() = closeContent()

    @Test
    fun theCardShowsItsValueInItsFormAndReportsThatForm() {
        val reported = ArrayList<DisplayState>()
        // Color.value is a ULong, and toLong keeps its bits.
        val card = DisplayLambda(0.45, Color.Red.value.toLong(), { state: DisplayState -> reported += state }, 0)
        val activity = showContent { card(currentComposer, 0) }
        assertEquals(listOf("45%"), textsOf(activity))
        assertEquals(listOf(DisplayState.Percent), reported)
    }
}
