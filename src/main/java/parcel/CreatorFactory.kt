/*
 * Turns a kind number into a Parcelable.Creator. The returned object captures that kind, and both
 * of its methods branch on it, so a creator made for one kind only ever builds that kind's model.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import app.data.TwoTonePalette
import deviceinfo.DeviceInfo
import deviceinfo.DeviceInfoType
import deviceinfo.DeviceInfoVersion0
import valvarex.bean.ValvaRexPalette

/**
 * One creator for the device-info models, chosen by [kind]: 5 DeviceInfo, 6 DeviceInfoType,
 * 7 DeviceInfoVersion0. Each reads the fields in the order the model's writeToParcel writes them.
 */
fun CreatorFactory(kind: Int): Parcelable.Creator<Any> = object : Parcelable.Creator<Any> {

    // Each read takes the next value from the parcel's current position, so swapping two arguments
    // shifts every later field. A null palette or string throws at its !!, and an unknown kind
    // throws IllegalArgumentException.
    override fun createFromParcel(source: Parcel): Any = when (kind) {
        5 -> DeviceInfo(
            source.readParcelable<TwoTonePalette>(TwoTonePalette::class.java.classLoader)!!,
            source.readString()!!,
            source.createStringArrayList(),
        )
        6 -> DeviceInfoType(source.readString()!!)
        7 -> DeviceInfoVersion0(
            source.readParcelable<ValvaRexPalette>(ValvaRexPalette::class.java.classLoader)!!,
            source.readString()!!,
            source.createStringArrayList(),
        )
        else -> throw IllegalArgumentException("no parcelable kind $kind")
    }

    // Unlike createFromParcel, an unknown kind does not throw here; it gets a plain array of Any.
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        5 -> arrayOfNulls<DeviceInfo>(size)
        6 -> arrayOfNulls<DeviceInfoType>(size)
        7 -> arrayOfNulls<DeviceInfoVersion0>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
