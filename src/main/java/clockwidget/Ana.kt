/*
 * Represents a dial choice by its name alone. It is serialized through AnaSerializer and parceled
 * as one string, which ParcelCreator kind 0 reads back. The companion maps each name to a resource
 * id.
 */
package clockwidget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = AnaSerializer::class)
data class Ana(
    val name: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ana> =
            ParcelCreator(kind = 0) as Parcelable.Creator<Ana>

        // Resource id for each dial name.
        val resourceIds: Map<String, Int> = mapOf(
            "none" to 2131231090,
            "c49d5a8e" to 2131230945,
            "7830be2a" to 2131230951,
            "be807442" to 2131230952,
            "c86f6096" to 2131230946,
            "636abaf4" to 2131230947,
            "47de2b62" to 2131230949,
            "78a63c2d" to 2131230948,
            "cd2aead9" to 2131230953,
            "b525b4cc" to 2131230954,
            "77f68e93" to 2131230955
        )

        /**
         * Built on first access with one Ana per mapped name. The list keeps the map's insertion
         * order, since mapOf preserves it.
         */
        val lazySerializer = lazy { resourceIds.keys.map(::Ana) }
    }
}
