package app.launcher

import android.os.Build
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * The main screen's effect for the storage [permission]: below API 27, where the screen waits for
 * it, it asks for the permission once when it is not granted. Nothing is undone on dispose.
 */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestLambda(private val permission: PermissionState, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (Build.VERSION.SDK_INT < 27 && permission.status != PermissionStatus.Granted) {
            permission.launchPermissionRequest()
        }
        return scope.onDispose { }
    }
}
