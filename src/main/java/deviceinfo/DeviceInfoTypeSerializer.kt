/*
 * Serializes DeviceInfoType as its bare string through an inline descriptor, so the wrapper adds
 * no extra structure to the encoded form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package deviceinfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

object DeviceInfoTypeSerializer : GeneratedSerializer<DeviceInfoType> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor("com.garrerex.widget.info.bean.DeviceInfoType", this).also { it.addElement("value", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): DeviceInfoType {
        // decodeInline lets the format handle the inline descriptor before the string is read; any
        // string is accepted, not only KNOWN_TYPES.
        val value = decoder.decodeInline(descriptor).decodeString()
        return DeviceInfoType(value)
    }

    override fun serialize(encoder: Encoder, value: DeviceInfoType) {
        // If encodeInline returns null, nothing is written.
        encoder.encodeInline(descriptor)?.encodeString(value.value)
    }
}
