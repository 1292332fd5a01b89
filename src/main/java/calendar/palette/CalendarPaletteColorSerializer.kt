/*
 * Converts CalendarPaletteColor to and from a kotlinx.serialization structure of seven Int
 * elements. The descriptor fixes element names and indices, and serialize writes every element in
 * index order. deserialize accepts elements in whatever order the format yields and records each
 * one in a bitmask. The class's secondary constructor then checks that bitmask.
 * CalendarPaletteSerializer calls this object for its paletteColor element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package calendar.palette

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [CalendarPaletteColor]; all seven color elements are required.
 */
object CalendarPaletteColorSerializer : GeneratedSerializer<CalendarPaletteColor> {

    /**
     * Element indices follow the addElement order and must agree with serialize, deserialize and
     * childSerializers. false marks each element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.widget.calendar.large001.bean.CalendarPaletteColor", this, 7).apply {
        addElement("bgColor", false)
        addElement("dateColor", false)
        addElement("weekColor", false)
        addElement("normalColor", false)
        addElement("selectedColor", false)
        addElement("selectedTextColor", false)
        addElement("dayColor", false)
    }

    override fun serialize(encoder: Encoder, value: CalendarPaletteColor) {
        val cursor: CompositeEncoder = encoder.beginStructure(descriptor)
        // Every color is written unconditionally, since none has a default to fall back on.
        cursor.encodeIntElement(descriptor, 0, value.bgColor)
        cursor.encodeIntElement(descriptor, 1, value.dateColor)
        cursor.encodeIntElement(descriptor, 2, value.weekColor)
        cursor.encodeIntElement(descriptor, 3, value.normalColor)
        cursor.encodeIntElement(descriptor, 4, value.selectedColor)
        cursor.encodeIntElement(descriptor, 5, value.selectedTextColor)
        cursor.encodeIntElement(descriptor, 6, value.dayColor)
        cursor.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CalendarPaletteColor {
        // The zeros are placeholders only; a color left at 0 also leaves its bit unset, and the
        // constructor rejects that.
        var decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var flags = 0
        var bgColor = 0
        var dateColor = 0
        var weekColor = 0
        var normalColor = 0
        var selectedColor = 0
        var selectedTextColor = 0
        var dayColor = 0
        var loop = true
        while (loop) {
            // decodeElementIndex returns -1 when the structure ends. A repeated key overwrites the
            // earlier value and sets the same bit again.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                // Bit values double per index: bgColor sets 1, dateColor 2, and so on up to
                // dayColor 64, so complete input ends with flags = 127.
                0 -> { bgColor = decoder.decodeIntElement(descriptor, 0); flags = flags or 1 }
                1 -> { dateColor = decoder.decodeIntElement(descriptor, 1); flags = flags or 2 }
                2 -> { weekColor = decoder.decodeIntElement(descriptor, 2); flags = flags or 4 }
                3 -> { normalColor = decoder.decodeIntElement(descriptor, 3); flags = flags or 8 }
                4 -> { selectedColor = decoder.decodeIntElement(descriptor, 4); flags = flags or 16 }
                5 -> { selectedTextColor = decoder.decodeIntElement(descriptor, 5); flags = flags or 32 }
                6 -> { dayColor = decoder.decodeIntElement(descriptor, 6); flags = flags or 64 }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // The check runs in the constructor after endStructure, so the whole structure is read
        // before a missing element is reported.
        return CalendarPaletteColor(flags, bgColor, dateColor, weekColor, normalColor, selectedColor, selectedTextColor, dayColor)
    }

    /**
     * One serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer, IntSerializer, IntSerializer, IntSerializer,
        IntSerializer, IntSerializer, IntSerializer
    )
}
