/*
 * Wraps a scheme name as an inline value class. It is parcelled as that single string and
 * serialized as a bare string through TwoTonePaletteSchemeSerializer.
 */
package app.data

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = TwoTonePaletteSchemeSerializer::class)
value class TwoTonePaletteScheme(
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TwoTonePaletteScheme> = CreatorFactory { data ->
            TwoTonePaletteScheme(data.readString()!!)
        }

    }

}
