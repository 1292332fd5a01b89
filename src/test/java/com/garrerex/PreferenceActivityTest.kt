/*
 * Checks that a back press in PreferenceActivity and ConfigChooseActivity asks the static
 * Preference.backHandler first: the activity stays open when the handler returns true, and
 * finishes when it returns false or when no handler is set. Each controller that backIn builds is
 * kept in started, so that reset can end them all and clear the handler after every test.
 */
package com.garrerex

import android.app.Activity
import android.os.Looper
import androidx.activity.ComponentActivity
import com.garrerex.host.AppTestRunner
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(AppTestRunner::class)
class PreferenceActivityTest {

    /**
     * Holds every controller that backIn builds, so that reset can pause, stop and destroy each of
     * them.
     */
    private val started = ArrayList<ActivityController<out Activity>>()

    @After
    fun reset() {
        // The handler is static, so it is cleared here or it would still be set for the next test.
        Preference.backHandler = null
        // ends the activities and runs what they left on the main looper (see MainActivityTest)
        started.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Builds and resumes a new activity of the given type and idles the main looper so that its
     * posted setup runs, then sends one back press; the caller reads isFinishing to see whether
     * back closed it.
     */
    private fun backIn(type: Class<out ComponentActivity>): Activity {
        val controller = Robolectric.buildActivity(type).setup()
        started += controller
        val activity = controller.get() as ComponentActivity
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        return activity
    }

    @Test
    fun backGoesToTheSettingsScreenFirst_andFinishesOnlyWhenItIsNotHandled() {
        // Each type runs three cases, and each case uses a freshly built activity: handler true
        // keeps it open, handler false finishes it, and no handler finishes it.
        for (type in listOf(PreferenceActivity::class.java, ConfigChooseActivity::class.java)) {
            Preference.backHandler = { true }
            assertFalse(type.simpleName, backIn(type).isFinishing)
            Preference.backHandler = { false }
            assertTrue(type.simpleName, backIn(type).isFinishing)
            Preference.backHandler = null
            assertTrue(type.simpleName, backIn(type).isFinishing)
        }
    }
}
