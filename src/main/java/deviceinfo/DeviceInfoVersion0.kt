/*
 * Holds the version-0 layout of device-info data, whose palette is a ValvaRexPalette instead of a
 * TwoTonePalette. It parcels like DeviceInfo and serializes through its own
 * DeviceInfoVersion0Serializer. toCurrent upgrades it to a DeviceInfo by converting the palette.
 * Its companion supplies the same lazily built list serializer for the info field.
 */
package deviceinfo

import android.os.Parcel
import android.os.Parcelable
import app.widget7.WidgetVersion as Versioned
import app.widget7.WidgetData
import migration.convert as toTwoTonePalette
import valvarex.bean.ValvaRexPalette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import parcel.CreatorFactory

@Serializable(with = DeviceInfoVersion0Serializer::class)
@Versioned(version = 0)
@Deprecated("Replaced by DeviceInfo")
class DeviceInfoVersion0(
    val palette: ValvaRexPalette,
    val type: String,
    val info: ArrayList<String>?,
) : Parcelable, WidgetData {

    /**
     * Converts the palette, widens the colour list for certain types, and replaces a null info
     * with an empty list.
     */
    override fun toCurrent(): WidgetData {
        val converted = palette.toTwoTonePalette()
        val isMs = type == "M_S"
        // These types expect a longer colour list: background first, then content colours.
        var twoTonePalette = if (isMs) converted.copy(colors = listOf(palette.backgroundColor, palette.contentColor, palette.contentColor), colorsSize = 3) else converted
        // For either of these two types the palette gets six colours: background, then five copies
        // of content. For example, background B and content C give [B, C, C, C, C, C]. This cannot
        // overlap the M_S case, because the type can match only one value.
        if (type == "935c8038" || type == "9e6256ab") twoTonePalette = twoTonePalette.copy(colors = listOf(palette.backgroundColor, palette.contentColor, palette.contentColor, palette.contentColor, palette.contentColor, palette.contentColor), colorsSize = 6)
        return DeviceInfo(twoTonePalette, type, info ?: ArrayList())
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean =
        (other is DeviceInfoVersion0
            && palette == other.palette
            && type == other.type
            && info == other.info)

    override fun hashCode(): Int {
        var result = palette.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (info?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "DeviceInfoVersion0(palette=$palette, type=${DeviceInfoType(type)}, info=$info)"

    /**
     * Uses the same parcel field order as DeviceInfo: palette, type, info.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(palette, flags)
        dest.writeString(type)
        dest.writeStringList(info)
    }

    companion object {
        @JvmField val CREATOR = CreatorFactory(7)

        // Element serializers by field index; only the info list needs one.
        val childSerializers: Array<Lazy<KSerializer<ArrayList<String>>>> = arrayOfNulls<Lazy<KSerializer<ArrayList<String>>>>(3).also {
            it[2] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) as KSerializer<ArrayList<String>> }
        } as Array<Lazy<KSerializer<ArrayList<String>>>>
    }
}
