/*
 * A serializable, parcelable palette that pairs a hue with its colors and type.
 */
package calendar.palette2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CalendarSTNPalette(
    val hue: Int,
    val colors: CalendarSTNColors,
    val paletteType: PaletteType,
) : Parcelable
