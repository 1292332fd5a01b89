/*
 * Encodes an AnalogHand as a structure with a single required string element and decodes it back.
 * Decoding reads indices until the end marker, tracks in a bit mask whether name was seen and
 * throws if it was not. Encoding writes only that element and closes the structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clockwidget

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object AnalogHandSerializer : GeneratedSerializer<AnalogHand> {
    /**
     * The serial name and the element name decide how stored output is matched. Changing either
     * affects data that was written earlier.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.garrerex.widget.clock.stn.AnalogHand",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        addElement(
            name = "name",
            isOptional = false
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): AnalogHand {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor = descriptor)
        var name: String? = null
        // Bit 0 records that the name element was decoded.
        var seen = 0
        var reading = true

        while (reading) {
            // A returned -1 ends the loop. Index 0 is the only known element.
            val index = beginStructure.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    name = beginStructure.decodeStringElement(descriptor = descriptor, index = 0)
                    // A repeated name element overwrites the earlier value.
                    seen = seen or 1
                }

                else -> {
                    // Rejects any element index that the descriptor does not declare.
                    throw UnknownFieldException(
                        /* index = */ index
                    )
                }
            }
        }

        beginStructure.endStructure(descriptor = descriptor)
        // Example: input without name leaves seen at 0, so the check fails and a missing-field
        // exception is raised.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // Safe to force here, because bit 0 proves that name was assigned.
        return AnalogHand(
            /* name = */ name!!
        )
    }

    override fun serialize(encoder: Encoder, value: AnalogHand) {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor = descriptor)
        beginStructure.encodeStringElement(
            /* descriptor = */ descriptor,
            /* index = */ 0,
            /* value = */ value.name
        )
        beginStructure.endStructure(descriptor = descriptor)
    }
}
