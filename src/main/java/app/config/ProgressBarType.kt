/*
 * Wraps a single string as an inline value class. It is parceled as that bare string and
 * serialized as a bare string by ProgressBarTypeSerializer. The Parcel reader turns a null string
 * into an empty value, so reading from a parcel never produces a null value.
 */
package app.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = ProgressBarTypeSerializer::class)
@JvmInline
value class ProgressBarType(val value: String) : android.os.Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = "ProgressBarType(value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProgressBarType> = object : Parcelable.Creator<ProgressBarType> {
            // readString can return null, and orEmpty maps that null to "".
            override fun createFromParcel(parcel: Parcel): ProgressBarType =
                ProgressBarType(parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<ProgressBarType?> = arrayOfNulls(size)
        }
    }
}
