package app.launcher

import android.content.Intent
import com.garrerex.host.AppTestRunner
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import com.garrerex.host.textsOf
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The update hint that BaseContent runs over the main route. It holds only in MainActivity itself,
 * whose check reads the preference store (which a new test may not open), so here it is the other
 * side: in another activity the home stays as it is.
 */
@RunWith(AppTestRunner::class)
class UpdateHintTest {

    @After
    fun close() = closeContent()

    @Test
    fun outsideTheMainActivityTheHintLeavesTheHomeShown() {
        val activity = showContent(Intent(Intent.ACTION_MAIN)) {
            LauncherScreens.MainContent()
            LauncherScreens.BaseContent()
        }
        val texts = textsOf(activity)
        assertTrue(texts.toString(), texts.contains("Calendar"))
        assertFalse(texts.contains("Premium"))
    }
}
