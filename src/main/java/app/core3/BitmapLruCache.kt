package app.core3

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.text.format.Formatter
import app.widget12.RendererRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.main.CacheTrimTask
import logging.LogConfig
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.Collections

internal object BitmapLruCache {
  @JvmField
  internal val cache: MutableMap<String, File> =
      Collections.synchronizedMap<String, File>(LinkedHashMap(16, 0.75f, true))

  @JvmField @Volatile internal var totalSize: Long = 0

  private val prefs: SharedPreferences =
      RendererRegistry.appContext
          .getSharedPreferences("lru_cache", Context.MODE_PRIVATE)

  /**
   * Only keys whose files still exist are restored, and totalSize starts as their summed lengths.
   */
  init {
    prefs.getStringSet("cache_keys", null)?.forEach { key ->
      val f = File(key)
      if (f.exists()) {
          totalSize += f.length()
          cache.put(key, f)
      }
    }
  }

  /** The cached file of [path] while it exists (declared nowhere; app/editor2 WidgetUtils looks its artwork up by it). */
  fun getImageFile(path: String): File? = cache[path]?.takeIf { it.exists() }

  @Synchronized
  fun saveBitmap(bitmap: Bitmap, path: String) {
    val file = File(path)
    val saveBitmapTask = BitmapSaveTask(bitmap, file)
    // An existing file is re-registered without rewriting and without adding to totalSize.
    if (file.exists()) {
    cache.put(path, file)
    return
    }
    // Blocks the caller, still holding this object's lock, until the write finishes; a false
    // result leaves cache and prefs untouched.
    if (runBlocking {
        saveBitmapTask.invoke()
    } as Boolean) {
        totalSize += file.length()
        if (LogConfig.trees.isNotEmpty()) {
        val formatFileSize = Formatter.formatFileSize(RendererRegistry.appContext, file.length())
        LogConfig.logger.debug("totalSize: + $formatFileSize")
        }
        cache.put(path, file)
        // Both branches persist the keys; they differ only in the extra debug log.
        if (LogConfig.trees.isEmpty()) {
            persistKeys()
            return
        }
        LogConfig.logger.debug("saveBitmap : $path")
        persistKeys()
        return
    }
    return
  }

  /**
   * Called when the app starts: the stored keys are restored on this first use, and the cache is
   * trimmed to its last thousand files in [scope].
   */
  fun init(scope: CoroutineScope) {
    @Suppress("UNCHECKED_CAST")
    scope.launch(block = CacheTrimTask(2, null) as suspend CoroutineScope.() -> Unit)
  }

  /**
   * Deletes the cached files not written within [ttlMillis], and forgets them.
   */
  @Synchronized
  fun cleanUp(ttlMillis: Long) {
    val oldest = System.currentTimeMillis() - ttlMillis
    val stale = synchronized(cache) { cache.filterValues { it.lastModified() < oldest } }
    for ((key, file) in stale) {
      totalSize -= file.length()
      file.delete()
      cache.remove(key)
    }
    if (stale.isNotEmpty()) persistKeys()
  }

  @Synchronized
  fun persistKeys() {
    // The stored keys are the file paths, which init reopens as files; a copy, taken under the
    // map's lock, since a lookup reorders the access-ordered map.
    val set: MutableSet<String> = synchronized(cache) { HashSet(cache.keys) }
    prefs.edit().putStringSet("cache_keys", set).apply()
  }
  
}
