/*
 * Works out whether one permission is granted and, if it is not, whether Android advises showing a
 * rationale. The result is exposed through PermissionStateSource.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionState(
    private val permission: String,
    private val context: Context,
    private val activity: Activity
) : PermissionStateSource {

  /**
   * Filled once at construction. A later checkPermission call returns a fresh result without
   * writing it here, so getState reports this snapshot.
   */
  private val state = mutableStateOf(checkPermission())

  fun checkPermission(): PermissionResult {
    val hasPermission = ContextCompat.checkSelfPermission(context, permission)

    return if (hasPermission == PackageManager.PERMISSION_GRANTED) {
      Granted
    } else {
      Denied(ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
    }
  }

  override fun getState(): PermissionResult = state.value
}
