/*
 * Reads and writes CalendarSTNColors as a structure of seven Int elements at indices 0 to 6, in
 * constructor order. The descriptor is built once when the object initializes, and it marks no
 * element optional. deserialize accepts the elements in any order, sets one mask bit for each
 * index it sees and throws unless all seven bits are set. serialize always writes all seven
 * elements, in index order.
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

object CalendarSTNColorsSerializer : GeneratedSerializer<CalendarSTNColors> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name and element names are part of the encoded form, and element names become
        // keys in formats such as JSON, so renaming one breaks reading stored data.
        descriptor = PluginGeneratedSerialDescriptor(
            "com.garrerex.widget.calendar.stn.bean.CalendarSTNColors",
            this,
            7
        ).apply {
            addElement("dayColor", false)
            addElement("dateColor", false)
            addElement("bgColor", false)
            addElement("weekColor", false)
            addElement("normalColor", false)
            addElement("selectedColor", false)
            addElement("selectedTextColor", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor's indices, with one Int serializer per element.
        return arrayOf(
            IntSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CalendarSTNColors {
        val b = decoder.beginStructure(descriptor)
        var reading = true
        var normalColor = 0
        var weekColor = 0
        var bgColor = 0
        var dateColor = 0
        var dayColor = 0
        var selectedColor = 0
        var selectedTextColor = 0
        // Index i sets bit 1 shl i, so normalColor at index 4 sets 16, and a complete read gives
        // 127.
        var mask = 0

        while (reading) {
            // Returns -1 once the structure has no more elements; any index outside 0 to 6 throws
            // UnknownFieldException, and a repeated index overwrites the earlier value.
            val index = b.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    dayColor = b.decodeIntElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    dateColor = b.decodeIntElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    bgColor = b.decodeIntElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    weekColor = b.decodeIntElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    normalColor = b.decodeIntElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    selectedColor = b.decodeIntElement(descriptor, 5)
                    mask = mask or 32
                }
                6 -> {
                    selectedTextColor = b.decodeIntElement(descriptor, 6)
                    mask = mask or 64
                }
                -1 -> {
                    reading = false
                }
                else -> throw UnknownFieldException(index)
            }
        }

        b.endStructure(descriptor)
        // All seven elements are required
        if (127 != (mask and 127)) {
            // For example, if only dayColor and bgColor were read, the mask is 5, and the
            // exception reports the other five elements as missing.
            throwMissingFieldException(mask, 127, descriptor)
        }
        return CalendarSTNColors(dayColor, dateColor, bgColor,
            weekColor, normalColor, selectedColor, selectedTextColor)
    }

    override fun serialize(encoder: Encoder, value: CalendarSTNColors) {
        val b = encoder.beginStructure(descriptor)
        // The indices here must match those in the descriptor and in deserialize.
        b.encodeIntElement(descriptor, 0, value.dayColor)
        b.encodeIntElement(descriptor, 1, value.dateColor)
        b.encodeIntElement(descriptor, 2, value.bgColor)
        b.encodeIntElement(descriptor, 3, value.weekColor)
        b.encodeIntElement(descriptor, 4, value.normalColor)
        b.encodeIntElement(descriptor, 5, value.selectedColor)
        b.encodeIntElement(descriptor, 6, value.selectedTextColor)
        b.endStructure(descriptor)
    }
}
