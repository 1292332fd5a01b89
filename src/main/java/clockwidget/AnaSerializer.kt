/*
 * Turns an Ana into a structure holding one required string element, name, and back again.
 * deserialize asks the decoder for element indices until it signals the end. It marks each element
 * it sees in a bit mask and fails if name never arrived. serialize writes that single element. The
 * file-level annotations give access to internal kotlinx.serialization helpers.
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

object AnaSerializer : GeneratedSerializer<Ana> {
    /**
     * The element name "name" is the key that formats such as JSON match on. Renaming it stops
     * earlier output from decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.garrerex.widget.clock.stn.Ana",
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

    override fun deserialize(decoder: Decoder): Ana {
        val descriptor: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor = descriptor)
        var name: String? = null
        // Bit 0 is set once name has been read.
        var seen = 0
        var reading = true

        while (reading) {
            // -1 means the decoder has no more elements.
            val index = beginStructure.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    name = beginStructure.decodeStringElement(descriptor = descriptor, index = 0)
                    // If name appears twice, the later value wins.
                    seen = seen or 1
                }

                else -> {
                    // Only index 0 exists, so any other index is rejected.
                    throw UnknownFieldException(
                        /* index = */ index
                    )
                }
            }
        }

        beginStructure.endStructure(descriptor = descriptor)
        // Example: empty input leaves seen at 0, 0 and 1 gives 0, and a missing-field exception
        // naming "name" is thrown.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The bit check above guarantees that name is non-null here.
        return Ana(
            /* name = */ name!!
        )
    }

    override fun serialize(encoder: Encoder, value: Ana) {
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
