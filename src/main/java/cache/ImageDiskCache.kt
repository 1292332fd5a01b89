package cache

import analytics.event.AppContextHolder
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * The app's disk cache of rendered images (written from app/noise NoiseBitmapCache's calls): one file
 * per key under the cache directory's "images" folder; an edit writes a temporary file that commit
 * puts in the key's place.
 */
object ImageDiskCache {

    @JvmField
    val diskCache: Lazy<DiskCache> = lazy { DiskCache(File(AppContextHolder.appContext.cacheDir, "images")) }

    class DiskCache(private val directory: File) {
        /** The key's entry, or null when none is stored. */
        fun get(key: String): Snapshot? = File(directory, key).takeIf { it.isFile }?.let { Snapshot(it) }

        /** An editor that stores the key's entry on commit. */
        fun edit(key: String): Editor? {
            directory.mkdirs()
            return Editor(File(directory, key))
        }
    }

    class Snapshot(private val file: File) : Closeable {
        private val streams = mutableListOf<InputStream>()

        fun getInputStream(index: Int): InputStream = FileInputStream(file).also { streams += it }

        override fun close() = streams.forEach { it.close() }
    }

    class Editor(private val file: File) {
        private val temp = File(file.path + ".tmp")

        fun newOutputStream(): OutputStream = temp.outputStream()

        fun commit() {
            temp.renameTo(file)
        }
    }
}
