/*
 * Gives the same memory figures as MemoryInfo, one ActivityManager query per call, but as
 * StorageItemStyle(1) with a fixed "RAM" subtitle and no color index override.
 */
package memory

import android.app.ActivityManager
import android.content.Context
import app.format.ByteSizeFormatter
import app.storage.ui.StorageItemStyle

object RamInfo : StorageItemStyle(1) {
    override fun getSubtitle(ctx: Context): String = "RAM"

    override fun getTitle(ctx: Context): String {
        // 使用 ActivityManager 获取物理内存数据
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)

        val total = memInfo.totalMem
        val avail = memInfo.availMem
        val used = total - avail

        val totalStr = ByteSizeFormatter.formatSize(total, ctx)
        val usedStr = ByteSizeFormatter.formatSize(used, ctx)

        // Both sizes go into string resources joined by a literal comma and spaces. Only the total
        // and the derived used value are shown, not availMem.
        return ctx.getString(2131820979, totalStr) +
                " ,    " +
                ctx.getString(2131820987, usedStr)
    }

    override fun getUsedPercent(ctx: Context): Double {
        val am = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)

        val total = memInfo.totalMem
        val avail = memInfo.availMem
        val used = total - avail

        return (used.toDouble() / total.toDouble()) * 100.0
    }
}
