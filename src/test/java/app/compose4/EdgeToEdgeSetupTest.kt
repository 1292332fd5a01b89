/*
 * Builds a plain Activity and checks that its window starts with navigation-bar contrast enforced.
 * It then runs EdgeToEdgeSetup on a view from that activity and checks that both system bars are
 * transparent and the contrast scrim is off.
 */
package app.compose4

import android.app.Activity
import android.graphics.Color
import android.view.View
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class EdgeToEdgeSetupTest {
    @Test
    fun theWindowDrawsUnderTransparentBarsWithNoNavigationBarScrim() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val window = activity.window
        // Checked first so the later assertFalse shows that the setup changed it.
        assertTrue(window.isNavigationBarContrastEnforced)

        // A view made on the activity, as Compose's root view is.
        EdgeToEdgeSetup(0, View(activity)).invoke()

        assertEquals(Color.TRANSPARENT, window.statusBarColor)
        assertEquals(Color.TRANSPARENT, window.navigationBarColor)
        assertFalse(window.isNavigationBarContrastEnforced)
    }
}
