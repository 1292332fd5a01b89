/*
 * Holds the seven colour values of an analog clock scheme, with border optional, as plain Int
 * fields. The class can be serialized by kotlinx.serialization under a fixed serial name and sent
 * through an Android Parcel. writeToParcel and CREATOR must keep the same field order, because the
 * parcel carries only bare ints with no names.
 */
package app.color

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.color.M3AnalogScheme")
data class M3AnalogScheme(
    val bg: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
    val infoBg: Int,
    val infoContent: Int,
    val border: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bg)
        dest.writeInt(hour)
        dest.writeInt(minute)
        dest.writeInt(second)
        dest.writeInt(infoBg)
        dest.writeInt(infoContent)
        // The nullable border is sent as a flag int first: 0 means no border, 1 means a border int
        // follows, so the parcel holds 7 ints when border is null and 8 when it is set.
        if (border == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(border)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<M3AnalogScheme> =
            object : Parcelable.Creator<M3AnalogScheme> {
                override fun createFromParcel(source: Parcel): M3AnalogScheme {
                    val bg = source.readInt()
                    val hour = source.readInt()
                    val minute = source.readInt()
                    val second = source.readInt()
                    val infoBg = source.readInt()
                    val infoContent = source.readInt()
                    // Flag 0 gives null; any other flag makes the next int the border, mirroring
                    // the 0/1 written by writeToParcel.
                    val border = if (source.readInt() == 0) {
                        null
                    } else {
                        source.readInt()
                    }
                    return M3AnalogScheme(
                        bg = bg,
                        hour = hour,
                        minute = minute,
                        second = second,
                        infoBg = infoBg,
                        infoContent = infoContent,
                        border = border
                    )
                }

                override fun newArray(size: Int): Array<M3AnalogScheme?> = arrayOfNulls(size)
            }
    }
}
