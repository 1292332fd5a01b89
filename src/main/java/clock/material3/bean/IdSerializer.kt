/*
 * Turns a part named by its key into a structure of one element and back, using the given
 * constructor and key getter. Decoding reads elements until the decoder reports none left, then
 * requires that an id arrived; encoding writes the id only. The file-wide suppression opens the
 * library's internal descriptor class and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package clock.material3.bean

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializes a clock part named by its key as a structure with one required element, "id".
 */
internal class IdSerializer<T>(serialName: String, private val create: (String) -> T, private val id: (T) -> String) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(serialName, null, 1).apply { addElement("id", false) }

    override fun deserialize(decoder: Decoder): T {
        val composite = decoder.beginStructure(descriptor)
        var id: String? = null
        while (true) {
            // Index -1 is the decoder's end marker; a repeated id element overwrites the earlier
            // one, and any other index throws.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> id = composite.decodeStringElement(descriptor, 0)
                -1 -> break
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        if (id == null) throwMissingFieldException(0, 1, descriptor)
        return create(id!!)
    }

    override fun serialize(encoder: Encoder, value: T) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, id(value))
        composite.endStructure(descriptor)
    }
}
