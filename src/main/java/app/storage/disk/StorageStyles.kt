package app.storage.disk

import android.content.Context
import android.os.Environment
import android.os.StatFs
import app.format.ByteSizeFormatter
import app.storage.ui.StorageItemStyle
import com.garrerex.R

/**
 * The internal storage's item: the data partition's total and used bytes (total less available),
 * as the device-info page prints them.
 */
open class StorageStyle(variant: Int) : StorageItemStyle(variant) {
    override fun getColorIndex(): Int = R.drawable.ic_device_info_storage

    override fun getSubtitle(context: Context): String = context.getString(2131820964)

    override fun getTitle(context: Context): String {
        val stats = StatFs(Environment.getDataDirectory().path)
        return context.getString(2131820979, ByteSizeFormatter.formatSize(stats.totalBytes, context)) +
            " ,    " + context.getString(2131820987, ByteSizeFormatter.formatSize(stats.totalBytes - stats.availableBytes, context))
    }

    override fun getUsedPercent(context: Context): Double {
        val stats = StatFs(Environment.getDataDirectory().path)
        return (stats.totalBytes - stats.availableBytes).toDouble() / stats.totalBytes.toDouble() * 100.0
    }
}

/** Storage as a ring. */
object Storage01Style : StorageStyle(1)

/** Storage as a row. */
object Storage02Style : StorageStyle(2)
