/*
 * Widget data joining a palette, an AnalogStn and two flags; showFrame defaults to true and flip
 * to false, and the serializer applies the same defaults.
 */
package calendar.palette2

import android.os.Parcelable
import app.widget7.WidgetData
import clockwidget.AnalogStn
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = CalendarSTNDataSerializer::class)
@Parcelize
data class CalendarSTNData(
    val palette: CalendarSTNPalette,
    val analogStn: AnalogStn,//表盘   指针
    val showFrame: Boolean = true,
    val flip: Boolean = false,
) : Parcelable, WidgetData
