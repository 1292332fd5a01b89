package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The effect of the main screen's paywall route ("widget.pay"), keyed on a constant so that it runs
 * once while the route shows. The arguments are the compiled lambda's arity and completion. It
 * captures nothing and does nothing that the build keeps, like the activity's IdleSuspendTask (a
 * debug log that the release build strips would leave both so).
 */
class LauncherEffectLambda(arity: Int, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
