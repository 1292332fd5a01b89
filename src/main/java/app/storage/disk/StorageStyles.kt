package app.storage.disk

import android.content.Context
import android.os.Environment
import app.format.ByteSizeFormatter
import app.storage.ui.StorageItemStyle
import com.garrerex.R

/**
 * The internal storage's item: the data partition's total and used bytes (total less usable), as
 * the device-info page prints them.
 */
open class StorageStyle(variant: Int) : StorageItemStyle(variant) {
    override fun getColorIndex(): Int = R.drawable.ic_device_info_storage

    override fun getSubtitle(context: Context): String = context.getString(2131820964)

    override fun getTitle(context: Context): String {
        val path = Environment.getDataDirectory()
        return context.getString(2131820979, ByteSizeFormatter.formatSize(path.totalSpace, context)) +
            " ,    " + context.getString(2131820987, ByteSizeFormatter.formatSize(path.totalSpace - path.usableSpace, context))
    }

    override fun getUsedPercent(context: Context): Double {
        val path = Environment.getDataDirectory()
        return (path.totalSpace - path.usableSpace).toDouble() / path.totalSpace.toDouble() * 100.0
    }
}

/** Storage as a ring. */
object Storage01Style : StorageStyle(1)

/** Storage as a row. */
object Storage02Style : StorageStyle(2)
