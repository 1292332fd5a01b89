@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clock.material3.bean

import android.os.Parcel
import android.os.Parcelable
import frame.api.CreatorFactory
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The hands of an M3 analog clock, named by their key; IconCatalog holds their drawables.
 */
@Serializable(with = HandStyleSerializer::class)
data class HandStyle(@JvmField val id: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandStyle> = CreatorFactory { HandStyle(it.readString()!!) }
    }
}

/**
 * One required element, "id".
 */
object HandStyleSerializer : GeneratedSerializer<HandStyle> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.widget.clock.material3.bean.HandStyle", this, 1).apply { addElement("id", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): HandStyle {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> id = composite.decodeStringElement(descriptor, 0)
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        if (id == null) throwMissingFieldException(0, 1, descriptor)
        return HandStyle(id!!)
    }

    override fun serialize(encoder: Encoder, value: HandStyle) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.id)
        composite.endStructure(descriptor)
    }
}
