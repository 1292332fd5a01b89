/*
 * Removes one deleted widget's stored state and then notifies the delete listeners. run drops the
 * widget's view cache entry and loads its item on the IO dispatcher. It deletes the item's cached
 * file unless WidgetCapturer.listeners still holds its widgetKey, then clears its database data
 * and calls onDeleted on each WidgetManager listener. The steps run in that order, and any throw
 * stops the rest, so listeners hear of a deletion only after every earlier step succeeded.
 */
package app.widget12

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.AppWidgetId
import androidx.glance.appwidget.GlanceAppWidgetManager
import app.core3.DeleteCachedFile
import app.core3.WidgetCapturer
import app.launcher.widget.DatabaseClearTask
import app.launcher.widget.LoadItemTask
import app.launcher.widget.LauncherWidget as WidgetItem
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.widget7.RendererContext as WidgetViewCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetCleanupJob(
    private val contextArg: Context,
    private val initialGlanceId: GlanceId
) {

    suspend fun run(): LoadResult<Unit> {
        val glanceId = initialGlanceId
        val ctx = contextArg

        // Errors become a Failure instead of propagating, but CancellationException is rethrown
        // first so cancelling the caller still stops it.
        return try {
            WidgetViewCache.CACHE.remove(GlanceAppWidgetManager(ctx).getAppWidgetId(glanceId))
            val appWidgetId = GlanceAppWidgetManager(ctx).getAppWidgetId(glanceId)
            val itemInfo = withContext(
                Dispatchers.IO,
                LoadItemTask(appWidgetId, null) as suspend CoroutineScope.() -> WidgetItem?
            )

            // No file is deleted when no item is found or the item has no widgetKey.
            itemInfo?.widgetKey?.let { cachedFile ->
                if (cachedFile !in WidgetCapturer.listeners) {
                    withContext(
                        Dispatchers.IO,
                        DeleteCachedFile(ctx, cachedFile, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }

            // AppWidgetId exposes the int directly; when reflection finds no int field, -1 is what
            // DatabaseClearTask receives.
            val glanceIdInt = if (glanceId is AppWidgetId) {
                glanceId.appWidgetId
            } else {
                // fallback to reflection: the last declared int field holds the id
                glanceId::class.java.declaredFields.lastOrNull { it.type == Integer.TYPE }?.let {
                    it.isAccessible = true
                    it.getInt(glanceId)
                } ?: -1
            }

            withContext(
                Dispatchers.IO,
                DatabaseClearTask(glanceIdInt, null) as suspend CoroutineScope.() -> Unit
            )

            for (listener in WidgetManager.listeners) {
                listener.onDeleted(ctx, glanceId)
            }
            Success(Unit)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            Failure(throwable)
        }
    }
}
