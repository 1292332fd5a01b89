/*
 * Collects widget ids for all listed providers on IO, updates each concurrently, and returns
 * Success with the results or a failure holding any thrown error.
 */
package app.widget12

import android.content.ComponentName
import app.option.Success
import app.result.ResultUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun safeLoadResult(): Any = try {
    // Flattens ids across providers into one list.
    val ids = withContext(Dispatchers.IO) {
        WidgetProviders.PROVIDERS
            .map { provider ->
                WidgetManager.getAppWidgetManager()
                    .getAppWidgetIds(ComponentName(RendererRegistry.appContext, provider))
            }
            .flatMap { list -> list.toList() }
    }

    // Suspends until every widget update has finished.
    val results = coroutineScope {
        // If any update throws, coroutineScope cancels the others and rethrows into the catch.
        ids.map { widgetId ->
            async { DelayedUpdate(widgetId).invoke(this) }
        }.awaitAll()
    }

    Success(results)
} catch (ex: Throwable) {
    ResultUtils.failure(ex)
}
