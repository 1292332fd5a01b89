package app.core3

import app.launcher.widget.LoadAllItemsTask
import app.option.LoadResult
import app.option.Success
import app.widget12.RendererRegistry
import files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import results.ResultUtils

class WidgetCleanupCoroutine {
    suspend operator fun invoke(): LoadResult {
        // Any Throwable from doWork becomes a failure result instead of propagating.
        return try {
            doWork()
            Success(Unit)
        } catch (t: Throwable) {
            ResultUtils.failure(t)
        }
    }

    private suspend fun doWork() {
        val ctx = RendererRegistry.appContext
        val items = withContext(Dispatchers.IO) {
            LoadAllItemsTask().invoke()
        }
        // Reserved keys are added so that their directories survive the sweep.
        val alive = items.map { it.widgetKey }.toHashSet()
        alive.addAll(CacheDirs.reservedKeys)

        // 1) Delete orphanned cache directories
        val base = ctx.filesDir.resolve("widget").apply { FileUtils.ensureDirectory(this) }
        // A null listing leaves the sweep out. Any entry whose name is not a live key is removed,
        // plain files included.
        base.listFiles()?.forEach { dir ->
            if (!alive.contains(dir.name)) dir.deleteRecursively()
        }

        // 2) Push each stored widget's data through its renderer again.
        items.forEach { item ->
            runCatchingR {
                val key = item.widgetKey
                // Reserved keys, unknown renderers and items without data are left out.
                if (key in CacheDirs.reservedKeys) return@forEach
                val renderer = RendererRegistry.getRenderer(item.rendererId) ?: return@forEach
                val payload = item.data ?: return@forEach
                // The converter receives the stored dataVersion along with the payload.
                val converted = renderer.converter(payload, item.dataVersion)
                renderer.wrapper(ctx, item, converted)
            }
        }
    }
}
