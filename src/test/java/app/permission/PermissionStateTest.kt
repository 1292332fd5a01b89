/*
 * Checks PermissionState.getState for three permissions. The granted one gives Granted, and the
 * two missing ones give Denied carrying whether a rationale should be shown.
 */
package app.permission

import android.Manifest
import android.app.Activity
import com.garrerex.host.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PermissionStateTest {
    @Test
    fun aHeldPermissionIsGrantedAndAMissingOneDeniedWithTheRationaleAdvice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // Only READ_CONTACTS asks for a rationale, so RECORD_AUDIO, also not granted, gives
        // Denied(false).
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true)

        assertEquals(Granted, PermissionState(Manifest.permission.CAMERA, activity, activity).getState())
        assertEquals(Denied(false), PermissionState(Manifest.permission.RECORD_AUDIO, activity, activity).getState())
        assertEquals(Denied(true), PermissionState(Manifest.permission.READ_CONTACTS, activity, activity).getState())
    }
}
