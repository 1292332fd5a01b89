/*
 * Holds the version-0 widget settings, which use a ValvaRexPalette and have no city. toCurrent
 * maps them field by field onto ValvaRexData, converting the palette with the migration convert
 * extension, so city takes its default.
 */
package valvarex.bean

import android.os.Parcelable
import app.widget7.WidgetData
import app.widget7.WidgetVersion
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import migration.convert

@Parcelize
@Serializable
@SerialName("com.garrerex.widget.clock.flip.bean.ValvaRexDataVersion0")
@WidgetVersion(version = 0)
public data class ValvaRexDataVersion0(
    val type: Int,
    val palette: ValvaRexPalette,
    val format12: Boolean = false,
    val border: Boolean = true,
    val date: Boolean = true,
) : Parcelable, WidgetData {

    /**
     * 转换为当前版本的数据, 城市使用默认值
     */
    override fun toCurrent(): WidgetData = ValvaRexData(
        type,
        palette.convert(),
        format12,
        border,
        date,
    )

}
