package calendar.palette

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.Serializable

/**
 * Wrapper for palette style integer values.
 * Used as a serializer element of [CalendarPalette].
 */
@Serializable
@JvmInline
value class PaletteStyle(val value: Int) : Parcelable {
    override fun toString(): String = "PaletteStyle(value=$value)"

    companion object {
        @JvmField
        val CREATOR = CreatorFactory(9)

        /**
         * Seven preset styles, 0 to 6. The -1 checked in CalendarPalette.resolve is not among
         * them.
         */
        val values: Array<PaletteStyle> = Array(7) { PaletteStyle(it) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }
}
