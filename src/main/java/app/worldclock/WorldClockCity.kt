/*
 * Holds one chosen city with every field optional. It serializes with kotlinx and parcels through
 * a hand-written Parcelable, where CREATOR must read fields in exactly the order writeToParcel
 * writes them.
 */
package app.worldclock

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class WorldClockCity(
    val zoneId: String? = null,
    val geonameId: Long? = null,
    val name: String? = null,
    val countryCode: String? = null,
    val country: String? = null,
    val adminDisplay: String? = null,
) : Parcelable {
    companion object {
        @JvmField val EMPTY = WorldClockCity()
        /**
         * LONDON and NEW_YORK carry only a zone id, so name, country and geonameId stay null.
         */
        @JvmField val LONDON = WorldClockCity(zoneId = "Europe/London")
        @JvmField val NEW_YORK = WorldClockCity(zoneId = "America/New_York")
        val DEFAULT = EMPTY

        @JvmField
        val CREATOR: Parcelable.Creator<WorldClockCity> = object : Parcelable.Creator<WorldClockCity> {
            override fun createFromParcel(parcel: Parcel): WorldClockCity = WorldClockCity(
                zoneId = parcel.readString(),
                geonameId = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                countryCode = parcel.readString(),
                country = parcel.readString(),
                adminDisplay = parcel.readString(),
            )

            override fun newArray(size: Int): Array<WorldClockCity?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zoneId)
        // A 0 flag marks a null id with no long after it. CREATOR reads the flag first and reads
        // the long only when the flag is nonzero, so changing either side alone shifts every later
        // field.
        if (geonameId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(geonameId)
        }
        dest.writeString(name)
        dest.writeString(countryCode)
        dest.writeString(country)
        dest.writeString(adminDisplay)
    }
}
