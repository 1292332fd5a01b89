@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clock.model

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/**
 * How a palette gets its colours, kept as its mode id ("16a5fc0f" fixed colours, "ac9f5597" from
 * a scheme, "47e09a26" recomputed from the wallpaper). Parcels and serialized data hold the id
 * string alone.
 */
@Serializable(with = PaletteModeSerializer::class)
data class PaletteMode(@JvmField val value: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaletteMode> = CreatorFactory { PaletteMode(it.readString()!!) }
    }
}

/**
 * Encodes a PaletteMode as its bare id string.
 */
@OptIn(InternalSerializationApi::class)
object PaletteModeSerializer : GeneratedSerializer<PaletteMode> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("com.garrerex.color.palette.PaletteMode", this).apply { addElement("value", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): PaletteMode = PaletteMode(decoder.decodeInline(descriptor).decodeString())

    override fun serialize(encoder: Encoder, value: PaletteMode) {
        encoder.encodeInline(descriptor)?.encodeString(value.value)
    }
}
