/*
 * Represents a hand style by its name, serialized through AnalogHandSerializer and parceled as one
 * string that ParcelCreator kind 1 reads back. The companion maps names to resource ids.
 */
package clockwidget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = AnalogHandSerializer::class)
data class AnalogHand(
    val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalogHand> =
            ParcelCreator(kind = 1) as Parcelable.Creator<AnalogHand>

        // Resource id for each hand name.
        val resourceIds: Map<String, Int> = mapOf(
            "001" to 2131560688,
            "002" to 2131560689,
            "003" to 2131560690
        )

        /**
         * Lazily lists one AnalogHand per mapped name, in the map's insertion order.
         */
        val lazySerializer = lazy { resourceIds.keys.map(::AnalogHand) }
    }
}
