/*
 * Wraps a device-info type string in an inline value class that parcels as that single string and
 * serializes through DeviceInfoTypeSerializer.
 */
package deviceinfo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import parcel.CreatorFactory

@Serializable(with = DeviceInfoTypeSerializer::class)
@JvmInline
value class DeviceInfoType(val value: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun toString(): String = "DeviceInfoType(value=$value)"

    companion object {
        /**
         * The first entry is the default type: DeviceInfoSerializer leaves it out when encoding
         * and uses it when type is missing.
         */
        val KNOWN_TYPES = listOf(
            DeviceInfoType("STORAGE_01"),
            DeviceInfoType("STORAGE_02"),
            DeviceInfoType("MEMORY_01"),
            DeviceInfoType("MEMORY_02"),
            DeviceInfoType("M_S"),
            DeviceInfoType("935c8038"),
            DeviceInfoType("9e6256ab")
        )

        @JvmField val CREATOR = CreatorFactory(6)
    }
}
