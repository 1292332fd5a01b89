/*
 * Dismisses the paywall only if the first value of RendererRegistry.unlockedAllActiveFlow is true,
 * and does nothing when it is false. When LogConfig holds log trees, the flow's first value is
 * read again and logged at debug level before the same dismissal with false.
 */
package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.widget12.RendererRegistry
import logging.LogConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PermissionCheckJob(
    val delay: Boolean,
    val repository: NavController?,
    val appContext: Context,
    val dismissState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val active = RendererRegistry.unlockedAllActiveFlow.first()
        if (!active) {
            return
        }
        val logger = LogConfig.logger
        // Without installed log trees the state is not read a second time.
        if (LogConfig.trees.isEmpty()) {
            dismissPaywall(delay, repository, appContext, dismissState, false)
            return
        }
        // This second read is only logged, and the dismissal below happens whatever value it
        // holds.
        val active2 = RendererRegistry.unlockedAllActiveFlow.first()
        logger.debug("active : $active2")
        dismissPaywall(delay, repository, appContext, dismissState, false)
    }
}
