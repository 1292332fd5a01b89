/*
 * Cleans up widget storage. It loads all launcher widget items on the IO dispatcher and deletes
 * cache directories under filesDir/widget whose names match no live widget key. It then renders
 * each remaining item again from its stored data.
 */
package app.core3

import app.launcher.widget.LauncherWidget
import app.launcher.widget.LoadAllItemsTask
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.widget12.RendererRegistry
import app.files.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

class WidgetCleanupCoroutine {
    suspend operator fun invoke(): LoadResult<Unit> {
        // Any Throwable from doWork other than cancellation becomes a failure result instead of propagating.
        return try {
            doWork()
            Success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Failure(t)
        }
    }

    private suspend fun doWork() {
        val ctx = RendererRegistry.appContext
        val items = withContext(Dispatchers.IO, LoadAllItemsTask(2, null) as suspend CoroutineScope.() -> List<LauncherWidget>)
        // The keys of loaded items and any String entries in WidgetCapturer.listeners count as
        // alive, so their directories survive.
        val alive = items.map { it.widgetKey }.toHashSet()
        alive.addAll(WidgetCapturer.listeners.filterIsInstance<String>())

        // 1) Delete orphanned cache directories
        val base = ctx.filesDir.resolve("widget").apply { FileUtils.ensureDirectory(this) }
        // listFiles returns null on an I/O error, and then nothing is deleted.
        base.listFiles()?.forEach { dir ->
            if (!alive.contains(dir.name)) dir.deleteRecursively()
        }

        // 2) Push each stored widget's data through its renderer again.
        items.forEach { item ->
            runCatching {
                val key = item.widgetKey
                // Keys found in listeners are skipped, as are items with no registered renderer or
                // no data. Each item runs inside runCatching, so one failing item does not stop
                // the rest.
                if (key in WidgetCapturer.listeners) return@forEach
                val renderer = RendererRegistry.getRenderer(item.rendererId) ?: return@forEach
                val payload = item.data ?: return@forEach
                // The converter turns the stored string payload and its dataVersion into the value
                // that the wrapper renders.
                val converted = (renderer.converter as (String, Long) -> Any?)(payload, item.dataVersion)
                renderer.wrapper(ctx, item, converted)
            }
        }
    }
}
