/*
 * Asks AppOpsManager whether this app's own uid holds the usage-stats op and stores the answer in
 * the shared Compose state.
 */
package app.widget2

import android.app.AppOpsManager
import android.content.Context
import androidx.compose.runtime.MutableState

class UsageAccessChecker(
    private val context: Context,
    private val state: MutableState<Boolean>
) {
    suspend fun check() {
        val opsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // Only MODE_ALLOWED counts as granted, so any other mode stores false.
        val isGranted = opsManager.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            android.os.Process.myUid(),
            context.packageName
        ) == AppOpsManager.MODE_ALLOWED
        this.state.value = isGranted
    }
}
