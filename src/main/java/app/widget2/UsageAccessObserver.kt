/*
 * Re-runs the usage-access check each time the lifecycle owner reaches RESUMED, so the state
 * catches permission changes made elsewhere.
 */
package app.widget2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

class UsageAccessObserver(
    private val lifecycleOwner: LifecycleOwner?,
    private val context: Context,
    private val state: MutableState<Boolean>
) {
    suspend fun observe() {
        // With a null owner, the safe call skips the loop and observe returns at once.
        lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            UsageAccessChecker(this@UsageAccessObserver.context, this@UsageAccessObserver.state).check()
        }
    }
}
