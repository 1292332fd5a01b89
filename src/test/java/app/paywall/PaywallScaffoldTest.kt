package app.paywall

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.garrerex.host.AppTestRunner
import com.garrerex.host.awaitTrue
import com.garrerex.host.click
import com.garrerex.host.closeContent
import com.garrerex.host.showContent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The paywall scaffold's two actions: its restore row runs the restore (the stand-in finds nothing,
 * so the paywall stays, and the loading flag falls back), and its close button dismisses it.
 */
@RunWith(AppTestRunner::class)
class PaywallScaffoldTest {

    @After
    fun close() = closeContent()

    @Test
    fun restoreKeepsThePaywallAndCloseDismissesIt() {
        val loading = mutableStateOf(false)
        val dismissed = mutableStateOf(false)
        val items = mutableStateOf<List<*>>(emptyList<Any>())
        val activity = showContent {
            val content = paywallScaffoldContent(
                "VIP", false, null, LocalContext.current, items, rememberCoroutineScope(), loading, dismissed
            )
            content(PaddingValues())
        }
        val root = activity.window.decorView
        assertTrue(click(root, "Restore purchases"))
        awaitTrue { !loading.value }
        assertFalse(dismissed.value)
        assertFalse(activity.isFinishing)

        assertTrue(click(root, "Close"))
        assertTrue(dismissed.value)
        assertTrue(activity.isFinishing)
    }
}
