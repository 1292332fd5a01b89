/*
 * Holds the current, version-1 widget settings: dial type, two-tone palette, 12-hour format,
 * border, date and world-clock city. WidgetVersion names ValvaRexDataVersion0 as the previous
 * version, and resolve returns a copy whose palette has been resolved against a Context.
 */
package valvarex.bean

import android.content.Context
import android.os.Parcelable
import app.data.TwoTonePalette
import app.widget7.ContextResolvable
import app.widget7.WidgetData
import app.widget7.WidgetVersion
import app.worldclock.WorldClockCity
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param type 表盘类型
 * @param format12 时间格式
 * @param date 显示日期
 * @param city 世界时间城市
 */
@Parcelize
@Serializable
@SerialName("com.garrerex.widget.clock.flip.bean.ValvaRexData")
@WidgetVersion(version = 1, pre = ValvaRexDataVersion0::class)
public data class ValvaRexData(
    val type: Int,
    val palette: TwoTonePalette,
    val format12: Boolean = false,
    val border: Boolean = true,
    val date: Boolean = true,
    val city: WorldClockCity = WorldClockCity.EMPTY,
) : Parcelable, WidgetData, ContextResolvable {

    /**
     * 解析选择的 Palette 信息
     */
    override fun resolve(context: Context): ValvaRexData {
        val resolve = palette.resolve(context)
        // copy leaves this instance unchanged and carries over every other field, including city.
        return copy(palette = resolve)
    }
}
