package app.widget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p0.Y_2

/** Runs [BackgroundLoadTask] on the IO dispatcher. */
class LaunchBackgroundCoroutine(
    val context: Context,
    val flag: Y_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // This suspends until the task completes. The returned value is discarded.
        withContext(Dispatchers.IO, BackgroundLoadTask(context, flag))
    }
}
