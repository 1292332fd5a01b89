/*
 * Holds the digital clock widget's settings (a two-tone palette, a 12-hour flag and a city) and
 * can be both parcelled and serialized under a fixed serial name. The palette serves as the
 * settings values. It is replaced through withValues and resolved against a Context through
 * resolve, and each of these returns a new copy.
 */
package widget.digitalclock

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.data.Settings
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import app.widget7.ContextResolvable
import app.widget7.WidgetData
import app.worldclock.WorldClockCity

/**
 * 数字时钟小部件数据。
 *
 * @property palette 色彩模板（同 [TwoTonePalette]）
 * @property format12 是否使用 12 小时制
 * @property city 时区锚定的显示城市
 */
@Parcelize
@Serializable
@SerialName("com.garrerex.widget.others.digital.DigitalClockData")
data class DigitalClockData(
    val palette: TwoTonePalette,
    val format12: Boolean = false,
    val city: WorldClockCity = WorldClockCity.EMPTY,
) : Parcelable, Settings, WidgetData, ContextResolvable {

    override val values: TwoTonePalette
        get() = palette

    /**
     * Only the palette changes; format12 and city carry over unchanged.
     */
    override fun withValues(palette: TwoTonePalette): Settings = copy(palette = palette)

    override fun resolve(context: Context): Any =
        copy(palette = palette.resolve(context))

    companion object {
        val DEFAULT = DigitalClockData(TwoTonePalette.fromScheme(TwoTonePaletteScheme("cf46631c"), 24.0, 2), city = WorldClockCity.EMPTY)
    }
}
