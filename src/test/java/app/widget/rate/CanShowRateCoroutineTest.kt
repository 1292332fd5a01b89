package app.widget.rate

import androidx.compose.runtime.mutableStateOf
import app.launcher.widget.LauncherWidget
import app.launcher.widget.WidgetSize
import app.widget12.WidgetManager
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import security.FakeAndroidKeyStore

/** The rate sheet's check, which sets the sheet's shown state from the stored display data. */
@RunWith(AppTestRunner::class)
class CanShowRateCoroutineTest {

    @After
    fun clear() {
        WidgetManager.widgetStates.value = emptyMap()
    }

    @Test
    fun theRateSheetShowsOnlyOnceTwoWidgetsArePlaced() = runBlocking {
        FakeAndroidKeyStore.install()
        val shown = mutableStateOf(true)
        WidgetManager.widgetStates.value = emptyMap()
        CanShowRateCoroutine(shown)()
        assertFalse(shown.value)

        val widget = { id: Int -> LauncherWidget(id, "home", "0374b68f", null, 1, 1, "key$id", WidgetSize(2, 2), dataVersion = 1) }
        WidgetManager.widgetStates.value = mapOf(1 to widget(1), 2 to widget(2))
        // no sheet shown yet: no daily or total count, and the last one long ago
        CanShowRateCoroutine(shown)()
        assertTrue(shown.value)
    }
}
