/*
 * Reports device memory for a StorageItemStyle entry. The title and the used percentage each query
 * ActivityManager afresh, so they may come from slightly different readings. Used memory is
 * totalMem minus availMem.
 */
package memory

import android.app.ActivityManager
import android.content.Context
import app.format.ByteSizeFormatter
import app.storage.ui.StorageItemStyle

object MemoryInfo : StorageItemStyle(2) {

    override fun getSubtitle(ctx: Context): String = ctx.getString(2131820839)

    override fun getTitle(ctx: Context): String {
        // 使用 ActivityManager 获取物理内存数据
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // ActivityManager.MemoryInfo is named in full because this object is itself called
        // MemoryInfo.
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)

        val total = memInfo.totalMem
        val avail = memInfo.availMem
        val used = total - avail

        val totalStr = ByteSizeFormatter.formatSize(total, ctx)
        val usedStr = ByteSizeFormatter.formatSize(used, ctx)

        return ctx.getString(2131820979, totalStr) + " ,    " + ctx.getString(2131820987, usedStr)
    }

    override fun getUsedPercent(ctx: Context): Double {
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)

        val total = memInfo.totalMem
        val avail = memInfo.availMem
        val used = total - avail

        // Example: 8 GiB total with 3 GiB available gives 5 / 8 * 100 = 62.5. The division is done
        // in Double, so a zero total yields NaN or infinity instead of throwing.
        return (used.toDouble() / total.toDouble()) * 100.0
    }
    override fun getColorIndex() = 2131233307
}
