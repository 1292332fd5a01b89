/*
 * Reads and writes CalendarSTNData as four elements: palette and analogStn go through their own
 * serializers, followed by the showFrame and flip booleans. The descriptor marks only the two
 * booleans as optional. deserialize requires the first two mask bits and gives any boolean it did
 * not read the class default. serialize leaves out a boolean equal to its default unless the
 * encoder asks for defaults, so both sides agree on absent values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package calendar.palette2

import clockwidget.AnalogStn
import clockwidget.AnalogStnSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CalendarSTNDataSerializer : GeneratedSerializer<CalendarSTNData> {
    override val descriptor: SerialDescriptor

    init {
        descriptor = PluginGeneratedSerialDescriptor(
            "com.garrerex.widget.calendar.stn.bean.CalendarSTNData",
            this,
            4
        ).apply {
            // The second argument marks an element optional, so only showFrame and flip may be
            // absent from the input.
            addElement("palette", false)
            addElement("analogStn", false)
            addElement("showFrame", true)
            addElement("flip", true)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CalendarSTNPaletteSerializer,
            AnalogStnSerializer,
            BooleanSerializer,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): CalendarSTNData {
        val b = decoder.beginStructure(CalendarSTNDataSerializer.descriptor)
        var flip = false
        var reading = true

        // Each previous value is passed to decodeSerializableElement, so a repeated element is
        // decoded with the earlier one as its prior value; that value is null on the first read.
        var palette: CalendarSTNPalette? = null
        var analogStn: AnalogStn? = null
        // For an absent boolean, this initial false never reaches the result, because the return
        // substitutes the default according to the mask bit.
        var showFrame = false
        var mask = 0
        while (reading) {
            val index = b.decodeElementIndex(CalendarSTNDataSerializer.descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    palette = b.decodeSerializableElement(
                        CalendarSTNDataSerializer.descriptor,
                        0,
                        CalendarSTNPaletteSerializer,
                        palette
                    )
                    mask = mask or 1
                }
                1 -> {
                    analogStn = b.decodeSerializableElement(
                        CalendarSTNDataSerializer.descriptor,
                        1,
                        AnalogStnSerializer,
                        analogStn
                    )
                    mask = mask or 2
                }
                2 -> {
                    showFrame = b.decodeBooleanElement(CalendarSTNDataSerializer.descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    flip = b.decodeBooleanElement(CalendarSTNDataSerializer.descriptor, 3)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        b.endStructure(CalendarSTNDataSerializer.descriptor)
        // palette and analogStn are required
        if (3 != (mask and 3)) {
            // For example, input holding only palette has mask 1, so mask and 3 is 1, and
            // analogStn is reported missing.
            throwMissingFieldException(mask, 3, CalendarSTNDataSerializer.descriptor)
        }
        // Optional elements that were not read keep their defaults
        return CalendarSTNData(
            palette!!,
            analogStn!!,
            if ((mask and 4) == 0) true else showFrame,
            if ((mask and 8) == 0) false else flip
        )
    }

    override fun serialize(encoder: Encoder, value: CalendarSTNData) {
        val b = encoder.beginStructure(CalendarSTNDataSerializer.descriptor)
        // palette and analogStn are always written, in index order, because deserialize requires
        // them.
        b.encodeSerializableElement(CalendarSTNDataSerializer.descriptor, 0, CalendarSTNPaletteSerializer, value.palette)
        b.encodeSerializableElement(CalendarSTNDataSerializer.descriptor, 1, AnalogStnSerializer, value.analogStn)
        // showFrame is written only when it is false, its non-default value, or when the format
        // encodes defaults.
        if (b.shouldEncodeElementDefault(CalendarSTNDataSerializer.descriptor, 2) || !value.showFrame) {
            b.encodeBooleanElement(
                CalendarSTNDataSerializer.descriptor,
                2,
                value.showFrame
            )
        }
        // flip is written only when it is true, or when the format encodes defaults.
        if (b.shouldEncodeElementDefault(CalendarSTNDataSerializer.descriptor, 3) || value.flip) {
            b.encodeBooleanElement(CalendarSTNDataSerializer.descriptor, 3, value.flip)
        }
        b.endStructure(CalendarSTNDataSerializer.descriptor)
    }
}
