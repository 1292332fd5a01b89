package app.files

import java.io.File

/**
 * File helpers for the app's widget and renderer folders.
 */
object FileUtils {
    /** Makes [dir] and its parents when they are missing. */
    @JvmStatic
    fun ensureDirectory(dir: File) {
        if (!dir.isDirectory) dir.mkdirs()
    }
}
