package app.fileio

import android.graphics.Bitmap
import app.image.compressTo
import java.io.File

/** How long a renderer's cached file stays unused before trimOldFiles deletes it (a guess: a week). */
private const val MAX_UNUSED_MILLIS = 7L * 24 * 60 * 60 * 1000

/** Writes [bitmap] to this file in [format] (app/frame/render FrameBitmapRenderer's call, declared nowhere). */
fun File.saveBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat) = bitmap.compressTo(this, format)

/** Deletes the files of this folder not used (modified) within a week; the renderers touch a file on each use. */
fun File.trimOldFiles() {
    val oldest = System.currentTimeMillis() - MAX_UNUSED_MILLIS
    listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
}
