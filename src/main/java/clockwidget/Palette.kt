package clockwidget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two colours of an STN analog clock: [foreground] for its dial and hands, [background] for the
 * face under them (ARGB).
 */
@Serializable
@SerialName("com.garrerex.widget.clock.stn.Palette")
data class Palette(
    val foreground: Int,
    val background: Int,
) : Parcelable {
    /** Read back by kind 3 of ParcelCreator: the foreground, then the background. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(foreground)
        parcel.writeInt(background)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Palette> =
            ParcelCreator(kind = 3) as Parcelable.Creator<Palette>
    }
}

/** The serializer of [Palette], element 2 of AnalogStn. */
object PaletteSerializer : KSerializer<Palette> by Palette.serializer()
