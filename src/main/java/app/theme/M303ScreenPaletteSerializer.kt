/*
 * Reads and writes M303ScreenPalette as a structure of four Int elements, bg1, text1, bg2 and
 * text2, at indices 0 to 3. The descriptor, childSerializers, deserialize and serialize all rely
 * on that same index order, so adding or reordering an element means changing all four together.
 * Decoding accepts the elements in any order and records in a bitmask which ones arrived. A
 * missing element raises a missing-field error instead of defaulting to 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.theme

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// M303ScreenPaletteSerializer — kotlinx-serialization serializer for M303ScreenPalette; all four colour fields are required
@OptIn(InternalSerializationApi::class)
public object M303ScreenPaletteSerializer: GeneratedSerializer<M303ScreenPalette> {
    /**
     * The false flag marks each element as not optional, and the order of these calls fixes the
     * indices used below.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.player.free.mp3.m303.M303ScreenPalette", this, 4).apply {
        this.addElement("bg1", false)
        this.addElement("text1", false)
        this.addElement("bg2", false)
        this.addElement("text2", false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(intSerializer, intSerializer, intSerializer, intSerializer)
    }

    public override fun deserialize(decoder: Decoder): M303ScreenPalette {
        var background1 = 0
        var text1 = 0
        var background2 = 0
        var text2 = 0
        // The bits 1, 2, 4 and 8 record that indices 0, 1, 2 and 3 were decoded.
        var seen = 0
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once the structure has
            // no more elements, which ends the loop; any index above 3 throws.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    background1 = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    text1 = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    background2 = composite.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    text2 = composite.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        composite.endStructure(descriptor)
        // For example, input that lacks text2 leaves seen = 7, and 7 and 0xF is not 0xF, so
        // throwMissingFieldException(7, 15, descriptor) reports the absent element.
        if (0xF != (seen and 0xF)) {
            throwMissingFieldException(seen, 15, this.descriptor)
        }
        return M303ScreenPalette(background1, text1, background2, text2)
    }

    public override fun serialize(encoder: Encoder, value: M303ScreenPalette) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.bg1)
        composite.encodeIntElement(descriptor, 1, value.text1)
        composite.encodeIntElement(descriptor, 2, value.bg2)
        composite.encodeIntElement(descriptor, 3, value.text2)
        composite.endStructure(descriptor)
    }
}
