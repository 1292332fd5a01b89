/*
 * Holds one device-info widget's data: a two-tone palette, a type string and an optional list of
 * info strings. It can be written to a Parcel and is serialized by DeviceInfoSerializer, which
 * takes the info list's serializer from the companion's childSerializers array. It is marked as
 * version 1 and names DeviceInfoVersion0 as the earlier format. resolve lets the palette adapt
 * itself to a Context, but only for one palette mode.
 */
package deviceinfo

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.clock.model.PaletteMode
import app.data.TwoTonePalette
import app.widget7.ContextResolvable
import app.widget7.WidgetVersion as Versioned
import app.widget7.WidgetData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import parcel.CreatorFactory

@Serializable(with = DeviceInfoSerializer::class)
@Versioned(version = 1, pre = DeviceInfoVersion0::class)
data class DeviceInfo(
    val palette: TwoTonePalette,
    val type: String,
    val info: ArrayList<String>?,
) : Parcelable, WidgetData, ContextResolvable {

    /**
     * Returns a copy with a context-resolved palette only when the palette mode matches; otherwise
     * it returns this same instance unchanged.
     */
    override fun resolve(context: Context): Any =
        if (palette.paletteMode == PaletteMode("47e09a26"))
            copy(palette = palette.resolve(context))
        else this

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        (other is DeviceInfo
            && palette == other.palette
            && type == other.type
            && info == other.info)

    override fun hashCode(): Int {
        var result = palette.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "DeviceInfo(palette=$palette, type=${DeviceInfoType(type)}, info=$info)"

    /**
     * Writes palette, type and info in that order, so whatever reads the parcel back must read
     * them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(palette, flags)
        dest.writeString(type)
        dest.writeStringList(info)
    }

    companion object {
        @JvmField val CREATOR = CreatorFactory(5)

        // Element serializers by field index; only the info list needs one.
        val childSerializers: Array<Lazy<KSerializer<ArrayList<String>>>> = arrayOfNulls<Lazy<KSerializer<ArrayList<String>>>>(3).also {
            it[2] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) as KSerializer<ArrayList<String>> }
        } as Array<Lazy<KSerializer<ArrayList<String>>>>
    }
}
