/*
 * Holds one player widget's settings and carries them through both kotlinx serialization and
 * Android Parcel, with targetPkg defaulting to "-1" and style to 0.
 */
package app.albumart

import android.os.Parcel
import android.os.Parcelable
import app.widget7.WidgetData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.garrerex.player.vip.v02.PlayerV02")
data class PlayerV02(
    val name: String,
    val targetPkg: String = "-1",
    val style: Int = 0,
) : Parcelable, WidgetData {

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(targetPkg)
        dest.writeInt(style)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerV02> = object : Parcelable.Creator<PlayerV02> {
            // Both strings are written non-null, so the !! fails only on a parcel not produced by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): PlayerV02 =
                PlayerV02(
                    name = parcel.readString()!!,
                    targetPkg = parcel.readString()!!,
                    style = parcel.readInt(),
                )

            override fun newArray(size: Int): Array<PlayerV02?> = arrayOfNulls(size)
        }
    }
}
