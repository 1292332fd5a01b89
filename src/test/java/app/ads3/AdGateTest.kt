/*
 * Calls tryShowOpenAd with no consent and checks that it leaves its shared state as it found it:
 * the loading flag false, the mutex released and lastShownMillis still 0.
 */
package app.ads3

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import com.garrerex.host.AppTestRunner
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import viewmodel.MainViewModel
import kotlin.time.Duration.Companion.seconds

/** The app-open ad's gate: with no consent gathered (the UMP stand-in) no ad is asked for and the attempt ends cleanly. */
@RunWith(AppTestRunner::class)
class AdGateTest {

    @Test
    fun withoutConsentNoAdShowsAndTheAttemptEnds() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val mutex = Mutex()
        val loading = mutableStateOf(false)
        runBlocking {
            // The lazy activity throws if it is read, so the test fails if the gate ever reaches
            // the show step.
            tryShowOpenAd(mutex, NavigationToken(), context, MainViewModel(), NavHostController(context), loading,
                lazy<Activity> { error("no ad shows, so no activity is asked for") }, 10.seconds, true)
        }
        assertFalse(loading.value)
        // A mutex left locked would suspend every later attempt that locks it.
        assertFalse(mutex.isLocked)
        assertEquals(0L, lastShownMillis)
    }
}
