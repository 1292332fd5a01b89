/*
 * Reads and writes M3AnalogDial as a structure with a single required string element, name.
 * deserialize loops until the decoder reports the end with -1, records name and sets seen to 1,
 * then leaves it to the constructor to throw if name never appeared. serialize always writes the
 * name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clock.material3.bean

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object M3AnalogDialSerializer : GeneratedSerializer<M3AnalogDial> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.widget.clock.material3.bean.M3AnalogDial", this, 1).apply { addElement("name", false) }

    override fun deserialize(decoder: Decoder): M3AnalogDial {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        var name: String? = null
        var seen = 0

        var keepGoing = true
        while (keepGoing) {
            // Any index other than 0 or the -1 end marker throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(desc)) {
                // A repeated name key overwrites the earlier value, and seen stays 1.
                0 -> { name = composite.decodeStringElement(desc, 0); seen = 1 }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        // If seen is still 0 here (an empty structure), the constructor raises the missing-field
        // exception.
        return M3AnalogDial(seen, name)
    }

    override fun serialize(encoder: Encoder, value: M3AnalogDial) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.name)
        composite.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer()
        )
}
