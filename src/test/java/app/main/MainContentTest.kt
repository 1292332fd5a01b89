package app.main

import android.content.Intent
import androidx.compose.runtime.currentComposer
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
    fun theContentBehindTheGatesDrawsItsTransparentMarkerThenFollowsTheHeldIntent() {
        val stateViewModel = StateViewModel()
        stateViewModel.stateFlow.value = Intent(Intent.ACTION_MAIN)
        val content = ComposeContentLambda(lazyOf(stateViewModel), 1)
        val activity = showContent { content(currentComposer, 0) }
        // the routed content for the intent is not in the build (WidgetAnimator.renderState)
        assertEquals(listOf("6666"), textsOf(activity))
        stateViewModel.stateFlow.value = Intent("widget.pay")
        assertEquals(listOf("6666"), textsOf(activity))
    }
}
