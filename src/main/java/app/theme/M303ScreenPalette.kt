/*
 * Holds four Int fields that are serialized by kotlinx.serialization and passed through Parcels.
 */
package app.theme

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class M303ScreenPalette(
    var bg1   : Int,
    var text1 : Int,
    var bg2   : Int,
    var text2 : Int,
) : Parcelable {

    /**
     * The no-argument constructor sets all four fields to 0.
     */
    constructor() : this(0, 0, 0, 0)

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bg1)
        dest.writeInt(text1)
        dest.writeInt(bg2)
        dest.writeInt(text2)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<M303ScreenPalette> {
            override fun newArray(size: Int) = arrayOfNulls<M303ScreenPalette>(size)
            override fun createFromParcel(source: Parcel): M303ScreenPalette {
                // Arguments evaluate left to right, so the four reads match the write order bg1,
                // text1, bg2, text2; changing either order swaps fields.
                val j = M303ScreenPalette(source.readInt(), source.readInt(), source.readInt(), source.readInt())
                return j
            }
        }
    }
}
