/*
 * Palette used by the version-0 widget data: hue and alpha, a palette type with a fixed default,
 * background, content and roller colours, and a wallpaper flag.
 */
package valvarex.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
@SerialName("com.garrerex.widget.clock.flip.bean.ValvaRexPalette")
public data class ValvaRexPalette(
    val hue: Double,
    val alpha: Double,
    val paletteType: PaletteType = PaletteType("cf46631c"),
    val backgroundColor: Int,
    val contentColor: Int,
    val rollerColor: Int,
    val wallpaper: Boolean = false,
) : Parcelable
