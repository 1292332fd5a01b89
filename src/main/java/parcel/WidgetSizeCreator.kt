/*
 * Gives a generic Parcelable.Creator whose methods both switch on the kind fixed when it is built.
 * The caller's T must match that kind's model: both results are cast to T without a runtime check,
 * so a mismatch only fails later, where the value is used as T.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import app.launcher.widget.LaunchWidgetLocation
import app.launcher.widget.WidgetSize
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.HandStyle
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette

/**
 * One creator for several parcelable widget models, chosen by [kind]: 16 LaunchWidgetLocation,
 * 28 ClockAnalogM3Data, 29 M3AnalogDial. Each reads the fields in the order the model's
 * writeToParcel writes them.
 */
@Suppress("UNCHECKED_CAST")
class WidgetSizeCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        // Booleans are stored as ints, and any nonzero value reads as true. WidgetSize's own
        // creator reads its fields inline, between the float and the flag.
        16 -> LaunchWidgetLocation(
            source.readFloat(),
            WidgetSize.createFromParcel(source),
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
        )
        // The dial is read as a bare string, as in kind 29, rather than through a creator. The
        // last string may be null.
        28 -> ClockAnalogM3Data(
            Palette.CREATOR.createFromParcel(source),
            HandStyle.CREATOR.createFromParcel(source),
            ClockBg.CREATOR.createFromParcel(source),
            M3AnalogDial(source.readString()!!),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readString(),
        )
        29 -> M3AnalogDial(source.readString()!!)
        else -> throw IllegalArgumentException("no parcelable kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        16 -> arrayOfNulls<LaunchWidgetLocation>(size)
        28 -> arrayOfNulls<ClockAnalogM3Data>(size)
        29 -> arrayOfNulls<M3AnalogDial>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<T?>
}
