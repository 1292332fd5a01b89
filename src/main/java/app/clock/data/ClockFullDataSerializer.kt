/*
 * A hand-written kotlinx.serialization serializer for ClockFullData that reads and writes two
 * required elements: palette at index 0 and handStyle at index 1. Each element uses its own
 * palette or hand style serializer. The file-level suppression gives access to internal
 * serialization APIs such as GeneratedSerializer and throwMissingFieldException. deserialize loops
 * over element indices and records each element it sees in a bit mask, then rejects input that
 * lacks either element; serialize writes both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.clock.data

import clock.material3.bean.HandStyle
import clock.material3.bean.HandStyleSerializer
import clock.material3.bean.M3AnalogPaletteSerializer
import clock.material3.bean.Palette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ClockFullDataSerializer: GeneratedSerializer<ClockFullData>{
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.widget.clock.full.bean.ClockFullData", this, 2).apply {
            addElement("palette", false)
            addElement("handStyle", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            M3AnalogPaletteSerializer,
            HandStyleSerializer
        )

    override fun deserialize(decoder: Decoder): ClockFullData {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var index: Int
        var loop = true
        var localMask = 0
        var palette: Palette? = null
        var handStyle: HandStyle? = null

        while (loop) {
            // decodeElementIndex returns -1 once no elements remain; any index other than 0 or 1
            // is rejected as an unknown field.
            index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The previous value is passed in, so a repeated palette key is decoded again
                    // and the result of the last decode is kept.
                    palette = composite.decodeSerializableElement(desc, index, M3AnalogPaletteSerializer, palette)
                    // Bit 0 marks palette as seen; for example, input with only palette leaves the
                    // mask at 1.
                    localMask = localMask or (1 shl index)

                }
                1 -> {
                    handStyle = composite.decodeSerializableElement(desc, index, HandStyleSerializer, handStyle)
                    localMask = localMask or (1 shl index)

                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // both elements are required
        if (3 != (localMask and 3)) {
            // Mask 3 means bits 0 and 1 are both set; a mask of 0, 1 or 2 raises an error naming
            // the missing elements from the descriptor.
            throwMissingFieldException(localMask, 3, desc)
        }
        // The non-null assertions hold because the mask check above proves both elements were
        // decoded.
        return ClockFullData(
            palette!!,
            handStyle!!
        )
    }

    /**
     * Elements are written with the same serializers and indices that deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: ClockFullData) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeSerializableElement(descriptor, 0, M3AnalogPaletteSerializer, value.palette)
        composite.encodeSerializableElement(descriptor, 1, HandStyleSerializer, value.handStyle)

        composite.endStructure(descriptor)
    }

}
