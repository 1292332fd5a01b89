/*
 * Serializes TwoTonePaletteScheme as its underlying string rather than as an object, using the
 * inline-class hooks of kotlinx.serialization. The descriptor built in init is an
 * InlineClassDescriptor with one required element, value. Both directions pass that descriptor to
 * decodeInline or encodeInline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TwoTonePaletteSchemeSerializer : GeneratedSerializer<TwoTonePaletteScheme> {
    override val descriptor: SerialDescriptor

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): TwoTonePaletteScheme {
        // decodeInline returns a decoder for the wrapped value, so a single decodeString yields
        // the whole scheme name.
        val inlineDecoder: Decoder = decoder.decodeInline(descriptor)
        val scheme = inlineDecoder.decodeString()
        return TwoTonePaletteScheme(scheme)
    }

    override fun serialize(encoder: Encoder, value: TwoTonePaletteScheme) {
        val scheme = value.value
        val inlineEncoder: Encoder = encoder.encodeInline(descriptor) ?: return
        inlineEncoder.encodeString(scheme)
    }

    init {
        val serialDescriptor: PluginGeneratedSerialDescriptor = InlineClassDescriptor("com.garrerex.color.palette.twotone.model.TwoTonePaletteScheme", this)
        // A single non-optional element describes the wrapped string, matching the one String
        // serializer in childSerializers.
        serialDescriptor.addElement("value", false)
        descriptor = serialDescriptor
    }
}
