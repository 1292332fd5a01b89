package app.bitmap

import android.graphics.Bitmap
import app.image.compressTo
import java.io.File

/** Writes this bitmap to [file] as WebP (app/widget3 FrameRenderer's call, declared nowhere). */
fun Bitmap.writeToFile(file: File) = compressTo(file, Bitmap.CompressFormat.WEBP)
