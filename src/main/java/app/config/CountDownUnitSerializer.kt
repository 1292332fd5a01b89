/*
 * Encodes CountDownUnit as a structure holding a single string field and rebuilds it only if that
 * field was read. This is unlike ProgressBarType, which is inline and appears as a bare string.
 * deserialize loops until the decoder reports that it is done, rejects any index other than 0, and
 * checks a one-bit mask before building the result.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and exception types are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object CountDownUnitSerializer : GeneratedSerializer<CountDownUnit> {
    /**
     * The serial name "com.garrerex.cd.model.CountDownUnit" must stay fixed for stored data. The
     * unit is encoded as an object with one "value" field, not as a bare string.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.cd.model.CountDownUnit", this, 1).apply {
        addElement("value", false)
    }

    /**
     * There is a single child, the string serializer for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): CountDownUnit {
        // Only bit 1 exists, so seen1 is assigned 1 directly rather than combined with OR. A
        // repeated "value" key keeps the later string.
        var seen1 = 0
        var value: String? = null
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // An empty object reaches DECODE_DONE with seen1 at 0 and fails the check below.
                // Any index other than 0 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        value = decodeStringElement(descriptor, 0)
                        seen1 = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The value field is required
        if (1 != (seen1 and 1)) throwMissingFieldException(seen1, 1, descriptor)
        // The !! holds because seen1 becomes 1 only in the branch that assigns value.
        return CountDownUnit(value!!)
    }

    /**
     * Wraps the string in a structure even though there is only one field, so the encoded form
     * matches what deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: CountDownUnit) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.value)
    }
}
