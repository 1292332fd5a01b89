/*
 * Holds one page's paging state (page number, size, sort, offset and the paged/unpaged flags) and
 * moves it across Android parcels, with writeToParcel and CREATOR using the same fixed field
 * order.
 */
package frame.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Pageable(
    val pageNumber: Int,
    val pageSize: Int,
    val sort: Sort,
    val offset: Int,
    val paged: Boolean,
    val unpaged: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(pageNumber)
        writeInt(pageSize)
        // Sort is written inline between pageSize and offset, so Sort.CREATOR must read exactly
        // what Sort.writeToParcel wrote, or offset and both flags are read from the wrong
        // position.
        sort.writeToParcel(dest, flags)
        writeInt(offset)
        writeInt(if (paged) 1 else 0)
        writeInt(if (unpaged) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pageable> = object : Parcelable.Creator<Pageable> {
            override fun createFromParcel(parcel: Parcel): Pageable = Pageable(
                parcel.readInt(),
                parcel.readInt(),
                Sort.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Pageable?> = arrayOfNulls(size)
        }
    }
}
