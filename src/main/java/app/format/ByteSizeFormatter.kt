package app.format

import android.content.Context
import android.text.format.Formatter

/** Byte counts as the device-info items print them: the platform's locale-aware file size. */
object ByteSizeFormatter {
    fun formatSize(bytes: Long, context: Context): String = Formatter.formatFileSize(context, bytes)
}
