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

        // The four units as the countdown body reads them (app/compose ComposeLambda kind 5), in its
        // order; the mini widget's default and fallback is the day (a guess from those callers).
        @JvmField val YEAR = CountDownUnit("076cb066")
        @JvmField val MONTH = CountDownUnit("1a93dbc8")
        @JvmField val WEEK = CountDownUnit("3817a8a7")
        @JvmField val DAY = CountDownUnit("b28593b2")
    }
}
