package app.main

import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith

/** The content that the main screen's root shows once its gates pass, composed directly. */
@RunWith(AppTestRunner::class)
class MainContentTest {

    @After
    fun close() = closeContent()

    @Test
    fun theContentBehindTheGatesDrawsItsTransparentMarkerThenTheStateContent() {
        val stateViewModel = StateViewModel()
        val content = ComposeContentLambda(lazyOf(stateViewModel), 1)
        val activity = showContent { content(androidx.compose.runtime.currentComposer, 0) }
        assertEquals(listOf("6666"), textsOf(activity))
    }

    @Test
    fun theContentOfANewIntentDrawsOnlyTheStateContent() {
        val content = ComposeContentLambda(lazyOf(StateViewModel()), 0)
        val activity = showContent { content(androidx.compose.runtime.currentComposer, 0) }
        assertEquals(emptyList<String>(), textsOf(activity))
    }
}
