package app.core3

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.text.format.Formatter
import app.widget12.RendererRegistry
import kotlinx.coroutines.runBlocking
import java.io.File
import java.util.Collections

internal object BitmapLruCache {
  internal val cache: MutableMap<String, File> =
      Collections.synchronizedMap<String, File>(LruMap(16, 0.75f, true))

  @Volatile internal var totalSize: Long = 0

  private val prefs: SharedPreferences =
      RendererRegistry.getAppContext()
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
        if (LogConfig.enabledTags.isNotEmpty()) {
        val formatFileSize = Formatter.formatFileSize(RendererRegistry.getAppContext(), file.length())
        LogConfig.logger.debug("totalSize: + $formatFileSize")
        }
        cache.put(path, file)
        // Both branches persist the keys; they differ only in the extra debug log.
        if (LogConfig.enabledTags.isEmpty()) {
            persistKeys()
            return
        }
        LogConfig.logger.debug("saveBitmap : $path")
        persistKeys()
        return
    }
    return
  }

  @Synchronized
  fun persistKeys() {
    // The stored keys are the file paths, which init reopens as files.
    val set: MutableSet<String> = cache.keys
    prefs.edit().putStringSet("cache_keys", set).apply()
  }
  
}
