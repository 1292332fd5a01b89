/*
 * Encodes SimpleCalendarData as a two-element structure: an optional flip Boolean and a required
 * palette delegated to CalendarPaletteSerializer. serialize leaves flip out when it is false.
 * deserialize gathers elements and a presence bitmask for SimpleCalendarData's checking
 * constructor, which restores the false default and rejects input without a palette.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [SimpleCalendarData]; flip is optional, palette is required.
 */
object SimpleCalendarDataSerializer : GeneratedSerializer<SimpleCalendarData> {

    /**
     * Index 0 is flip, marked optional; index 1 is palette, required. Both methods below rely on
     * these indices.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.widget.calendar.large001.bean.SimpleCalendarData", this, 2).apply {
        addElement("flip", true)
        addElement("palette", false)
    }

    override fun serialize(encoder: Encoder, value: SimpleCalendarData) {
        val cursor: CompositeEncoder = encoder.beginStructure(descriptor)
        // false is skipped unless the format encodes defaults, which matches the constructor's
        // fallback when bit 1 is absent.
        if (cursor.shouldEncodeElementDefault(descriptor, 0) || value.flip) {
            cursor.encodeBooleanElement(descriptor, 0, value.flip)
        }
        cursor.encodeSerializableElement(descriptor, 1, CalendarPaletteSerializer, value.palette)
        cursor.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SimpleCalendarData {
        var decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var flags = 0
        var flip = false
        var palette: CalendarPalette? = null
        var loop = true
        while (loop) {
            // Loops until decodeElementIndex returns -1; any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> { flip = decoder.decodeBooleanElement(descriptor, 0); flags = flags or 1 }
                // The partly built palette is passed back so a repeated element can be merged. Bit
                // 2 records that a palette arrived.
                1 -> { palette = decoder.decodeSerializableElement(descriptor, 1, CalendarPaletteSerializer, palette); flags = flags or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // For input holding only a palette, flags = 2; the constructor accepts it and sets flip =
        // false.
        return SimpleCalendarData(flags, flip, palette)
    }

    /**
     * Listed in descriptor index order, with the palette going through CalendarPaletteSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer, CalendarPaletteSerializer
    )
}
