package app.config

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable(with = CountDownUnitSerializer::class)
data class CountDownUnit(val value: String) : android.os.Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(value)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountDownUnit> = object : Parcelable.Creator<CountDownUnit> {
            override fun createFromParcel(parcel: Parcel): CountDownUnit =
                CountDownUnit(parcel.readString().orEmpty())

            override fun newArray(size: Int): Array<CountDownUnit?> = arrayOfNulls(size)
        }

        @JvmField val presetOne = CountDownUnit("076cb066")
        @JvmField val presetTwo = CountDownUnit("1a93dbc8")
        @JvmField val presetThree = CountDownUnit("3817a8a7")
        @JvmField val presetFour = CountDownUnit("b28593b2")
    }
}
