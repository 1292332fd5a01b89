/*
 * Holds a bitmap and its target file; invoke passes both to BitmapWriter.write and returns that
 * result.
 */
package app.core3

import android.graphics.Bitmap
import app.bitmap.BitmapWriter
import java.io.File

class BitmapSaveTask{
    val bitmap: Bitmap
    val file: File
    suspend fun invoke(): Any = BitmapWriter.write(bitmap, file)
    constructor(bitmap: Bitmap, file: File) {
        this.bitmap = bitmap
        this.file = file
    }
}
