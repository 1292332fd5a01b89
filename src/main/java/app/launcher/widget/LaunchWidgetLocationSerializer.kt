/*
 * A kotlinx.serialization serializer for LaunchWidgetLocation in which every element is optional.
 * Decoding reads elements in whatever order the format gives them, marks each index it sees in a
 * bit mask, and then uses a default for each index it did not see. Encoding skips any element
 * equal to that same default unless the format asks for defaults. The defaults in deserialize and
 * in serialize must stay equal, or a skipped value would come back changed. The file-level
 * suppression lets the object implement the library's internal GeneratedSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.launcher.widget

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object LaunchWidgetLocationSerializer : GeneratedSerializer<LaunchWidgetLocation> {
    /**
     * Element indices 0 to 4 follow the order declared here, and deserialize and serialize switch
     * on these same indices; the serial name and element names are what the format stores, so
     * changing them changes the stored form.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garrerex.db.launcher.LaunchWidgetLocation") {
        element("scale", Float.serializer().descriptor, isOptional = true)
        element("targetSize", WidgetSize.serializer().descriptor, isOptional = true)
        element("done", Boolean.serializer().descriptor, isOptional = true)
        element("hAlign", Int.serializer().descriptor, isOptional = true)
        element("vAlign", Int.serializer().descriptor, isOptional = true)
    }

    /**
     * The entries must be in descriptor index order, one for each element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Float.serializer(),
            WidgetSize.serializer(),
            Boolean.serializer(),
            Int.serializer(),
            Int.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): LaunchWidgetLocation {
        // Bit 1 marks scale, 2 targetSize, 4 done, 8 hAlign and 16 vAlign; a set bit means that
        // element was present in the input.
        var bitMask0 = 0
        var scale_0 = 0f
        var targetSize_0: WidgetSize? = null
        var done_0 = false
        var hAlign_0 = 0
        var vAlign_0 = 0

        val input = decoder.beginStructure(descriptor)
        var readEnd = true
        while (readEnd) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop; any index outside 0 to 4 is rejected with UnknownFieldException.
            when (val readIdx = input.decodeElementIndex(descriptor)) {
                0 -> {
                    scale_0 = input.decodeFloatElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    // The value decoded so far is passed as the previous value, so a repeated
                    // targetSize element is decoded with the earlier one available to it.
                    targetSize_0 = input.decodeSerializableElement(
                        descriptor,
                        1,
                        WidgetSize.serializer(),
                        targetSize_0
                    ) as WidgetSize?
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    done_0 = input.decodeBooleanElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    hAlign_0 = input.decodeIntElement(descriptor, 3)
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    vAlign_0 = input.decodeIntElement(descriptor, 4)
                    bitMask0 = bitMask0 or 16
                }

                -1 -> readEnd = false
                else -> throw UnknownFieldException(readIdx)
            }
        }
        // This must follow the loop so the decoder closes the structure before the object is
        // built.
        input.endStructure(descriptor)
        // Example: input holding only scale = 0.5 leaves bitMask0 = 1, giving scale 0.5,
        // targetSize WidgetSize.ZERO, done false, hAlign 2 and vAlign 16.
        return LaunchWidgetLocation(
            if (0 == (bitMask0 and 1)) {
                1f
            } else
                scale_0,
            if (0 == (bitMask0 and 2)) {
                // targetSize_0!! is reached only when bit 2 is set, which happens only after a
                // WidgetSize has been decoded into it.
                WidgetSize.ZERO
            } else
                targetSize_0!!,
            if (0 == (bitMask0 and 4)) {
                false
            } else
                done_0,
            if (0 == (bitMask0 and 8)) {
                2
            } else
                hAlign_0,
            if (0 == (bitMask0 and 16)) {
                16
            } else
                vAlign_0
        )
    }

    /**
     * Mirrors deserialize. Each element is written either when the format's
     * shouldEncodeElementDefault says defaults are wanted, or when the value differs from the
     * default that deserialize would fill in.
     */
    override fun serialize(encoder: Encoder, value: LaunchWidgetLocation) {
        val output = encoder.beginStructure(descriptor)
        // Example: with defaults not encoded, a scale of exactly 1.0f is omitted, and reading it
        // back gives 1f again through the missing bit.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.scale != 1.0f) {
            output.encodeFloatElement(descriptor, 0, value.scale)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.targetSize != WidgetSize.ZERO) {
            output.encodeSerializableElement(descriptor, 1, WidgetSize.serializer(), value.targetSize)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.done != false) {
            output.encodeBooleanElement(descriptor, 2, value.done)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.hAlign != 2) {
            output.encodeIntElement(
                descriptor,
                3,
                value.hAlign
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.vAlign != 16) {
            output.encodeIntElement(
                descriptor,
                4,
                value.vAlign
            )
        }
        // Closes the structure even when every element was skipped; the output is then an empty
        // object that decodes back to all defaults.
        output.endStructure(descriptor)
    }
}
