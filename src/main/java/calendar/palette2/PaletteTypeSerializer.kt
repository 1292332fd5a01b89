/*
 * Serializes PaletteType as an inline value. The suppression gives access to InlineClassDescriptor
 * and GeneratedSerializer, which are internal to the serialization library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.palette2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

/**
 * Encodes a PaletteType as its bare int.
 */
@OptIn(InternalSerializationApi::class)
object PaletteTypeSerializer : GeneratedSerializer<PaletteType> {
    override val descriptor: SerialDescriptor =
        InlineClassDescriptor("calendar.palette2.PaletteType", this).apply { addElement("value", false) }

    /**
     * One Int child, matching the single element added to the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    /**
     * The inline decoder reads the one int element, so a stored 3 reads back as PaletteType(3).
     */
    override fun deserialize(decoder: Decoder): PaletteType = PaletteType(decoder.decodeInline(descriptor).decodeInt())

    override fun serialize(encoder: Encoder, value: PaletteType) {
        encoder.encodeInline(descriptor)?.encodeInt(value.value)
    }
}
