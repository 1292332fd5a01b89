/*
 * Carries the seven color Ints of a calendar palette. It is embedded in CalendarPalette, written
 * inline by that class's writeToParcel, and built by CalendarPaletteColorSerializer through the
 * seen-mask constructor, which rejects input lacking any color.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package calendar.palette

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable
data class CalendarPaletteColor(
    val bgColor: Int,
    val dateColor: Int,
    val weekColor: Int,
    val normalColor: Int,
    val selectedColor: Int,
    val selectedTextColor: Int,
    val dayColor: Int
) : Parcelable {

    /**
     * Constructor used by [CalendarPaletteColorSerializer]; [seen] holds one bit per decoded element.
     */
    constructor(
        seen: Int,
        bgColor: Int,
        dateColor: Int,
        weekColor: Int,
        normalColor: Int,
        selectedColor: Int,
        selectedTextColor: Int,
        dayColor: Int
    ) : this(
        kotlin.run {
            // All seven elements are required, so the low seven bits must all be set. For example,
            // seen = 63 has no bit 64, so dayColor is reported missing.
            if (127 != (seen and 127)) {
                throwMissingFieldException(seen, 127, CalendarPaletteColorSerializer.descriptor)
            }
            bgColor
        },
        dateColor, weekColor, normalColor, selectedColor, selectedTextColor, dayColor
    )

    companion object {
        @JvmField
        val CREATOR = CreatorFactory(8)
    }

    override fun describeContents(): kotlin.Int = 0

    // Data class automatically generates equals/hashCode/toString/copy

    override fun writeToParcel(parcel: Parcel, flags: kotlin.Int) {
        // This order is the parcel layout nested inside CalendarPalette; any reader must match it.
        parcel.writeInt(bgColor)
        parcel.writeInt(dateColor)
        parcel.writeInt(weekColor)
        parcel.writeInt(normalColor)
        parcel.writeInt(selectedColor)
        parcel.writeInt(selectedTextColor)
        parcel.writeInt(dayColor)
    }
}
