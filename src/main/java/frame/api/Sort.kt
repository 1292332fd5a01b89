package frame.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The sort state of a frame page; all three flags are required.
 */
@Serializable(with = SortSerializer::class)
data class Sort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each flag is written as 1 or 0, in declaration order; CREATOR reads them back the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (empty) 1 else 0)
        dest.writeInt(if (sorted) 1 else 0)
        dest.writeInt(if (unsorted) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sort> = CreatorFactory {
            Sort(it.readInt() != 0, it.readInt() != 0, it.readInt() != 0)
        }
    }
}
