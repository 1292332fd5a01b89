/*
 * Serializes ProgressBarType through an inline descriptor, so formats see only the wrapped string
 * and no surrounding object. deserialize enters the inline decoder for this descriptor and reads
 * one string. serialize does the reverse through encodeInline. No field loop or missing-field
 * check is needed, because an inline class always holds exactly one value.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor types are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.StringSerializer

object ProgressBarTypeSerializer : GeneratedSerializer<ProgressBarType> {
    /**
     * The single "value" element describes the wrapped string. Its serializer, the string
     * serializer, is the only entry in childSerializers.
     */
    override val descriptor: SerialDescriptor = InlineClassDescriptor("com.garrerex.cd.model.ProgressBarType", this).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): ProgressBarType = decoder.decodeInline(descriptor).decodeString().let(::ProgressBarType)

    /**
     * When encodeInline returns null, the method returns early and writes nothing for this value.
     */
    override fun serialize(encoder: Encoder, value: ProgressBarType) {
        (encoder.encodeInline(descriptor) ?: return)
            .encodeString(value.value)
    }
}
