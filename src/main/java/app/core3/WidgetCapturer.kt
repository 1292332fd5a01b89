/*
 * Singleton that resolves per-renderer and per-widget paths under the app's files directory and
 * guards capture runs. Path helpers pass each level to FileUtils.ensureDirectory before returning
 * it. capture() takes an atomic lock, raises the capturing state for observers of capturingFlow,
 * and releases both in finally.
 */
package app.core3

import android.content.Context
import app.files.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicInteger

object WidgetCapturer {

    val listeners = CopyOnWriteArraySet<Any>()
    private val captureLock = AtomicInteger(0)

    private val capturing = MutableStateFlow(false)

    fun getRendererFile(
        context: Context,
        rendererId: String,
        string: String
    ): File {
        // Builds filesDir/renderer/<rendererId>/<string>, ensuring each level in turn from the
        // outside in.
        val baseFile = context.filesDir
        val rendererDir = baseFile.resolve("renderer")
        FileUtils.ensureDirectory(rendererDir)
        val rendererBaseDir = rendererDir.resolve(rendererId)
        FileUtils.ensureDirectory(rendererBaseDir)
        val rendererFile = rendererBaseDir.resolve(string)
        FileUtils.ensureDirectory(rendererFile)
        return rendererFile
    }

    fun getWidgetDir(
        context: Context,
        widgetKey: String
    ): File {
        val baseFile = context.filesDir
        val widgetDir = baseFile.resolve("widget")
        FileUtils.ensureDirectory(widgetDir)
        val widgetBaseDir = widgetDir.resolve(widgetKey)
        FileUtils.ensureDirectory(widgetBaseDir)
        return widgetBaseDir
    }

    fun getWidgetFile(
        context: Context,
        widgetKey: String,
        string: String
    ): File {
        // Reuses getWidgetDir, so filesDir/widget/<widgetKey> is ensured before the child.
        val widgetDir = getWidgetDir(context, widgetKey)
        val widgetFile = widgetDir.resolve(string)
        FileUtils.ensureDirectory(widgetFile)
        return widgetFile
    }

    val capturingFlow = capturing

    suspend fun capture() {
        // Only one capture may run at a time
        if (!captureLock.compareAndSet(0, 1)) {
            // A second caller returns at once without waiting or running.
            return }
        capturing.value = true
        try {
            withContext(Dispatchers.IO) {
            }
        } finally {
            captureLock.set(0)
            capturing.value = false
        }
    }

}
