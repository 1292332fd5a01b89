/*
 * Reads and writes CalendarSTNPalette as three required elements: an Int hue, a nested
 * CalendarSTNColors and a PaletteType, each through its own serializer. deserialize accepts them
 * in any order, sets mask bits 1, 2 and 4 as each is read and throws unless all three bits are
 * set. serialize always writes all three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.palette2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CalendarSTNPaletteSerializer : GeneratedSerializer<CalendarSTNPalette> {
    override val descriptor: SerialDescriptor

    init {
        descriptor = PluginGeneratedSerialDescriptor(
            "com.garrerex.widget.calendar.stn.bean.CalendarSTNPalette",
            this,
            3
        ).apply {
            addElement("hue", false)
            addElement("colors", false)
            addElement("paletteType", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor's indices: hue, colors, then paletteType.
        return arrayOf(IntSerializer, CalendarSTNColorsSerializer, PaletteTypeSerializer)
    }

    override fun deserialize(decoder: Decoder): CalendarSTNPalette {
        val b = decoder.beginStructure(descriptor)
        var reading = true
        var hue = 0
        var colors: CalendarSTNColors? = null
        var paletteType: PaletteType? = null
        var mask = 0
        while (reading) {
            // A result of -1 ends the loop, an index above 2 throws UnknownFieldException, and a
            // repeated index is decoded again over the earlier value.
            val index = b.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    hue = b.decodeIntElement(descriptor, 0)
                    mask = mask or 1
                }

                1 -> {
                    colors = b.decodeSerializableElement(descriptor, 1, CalendarSTNColorsSerializer, colors)
                    mask = mask or 2
                }

                2 -> {
                    paletteType = b.decodeSerializableElement(descriptor, 2, PaletteTypeSerializer, paletteType)
                    mask = mask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(descriptor)
        // All three elements are required
        if (7 != (mask and 7)) {
            // For example, reading only hue and paletteType gives mask 5, and colors is reported
            // missing.
            throwMissingFieldException(mask, 7, descriptor)
        }
        // Both !! assertions hold because the mask check requires colors and paletteType to have
        // been read.
        return CalendarSTNPalette(
            hue,
            colors!!,
            paletteType!!)
    }

    override fun serialize(encoder: Encoder, value: CalendarSTNPalette) {
        val b = encoder.beginStructure(descriptor)
        // The indices written here must match those in the descriptor and in deserialize.
        b.encodeIntElement(descriptor, 0, value.hue)
        b.encodeSerializableElement(descriptor, 1, CalendarSTNColorsSerializer, value.colors)
        b.encodeSerializableElement(
            descriptor,
            2,
            PaletteTypeSerializer,
            value.paletteType
        )
        b.endStructure(descriptor)
    }
}
