package calendar.palette2

import le.KSerializer
import le.UnknownFieldException
import ne.SerialDescriptor
import app.codec.Decoder
import app.codec.Encoder
import pe.GeneratedSerializer
import pe.IntSerializer
import pe.PluginGeneratedSerialDescriptor
import pe.throwMissingFieldException

/**
 * On the wire, paletteType is wrapped in PaletteType, but the model keeps only its value.
 */
object CalendarSTNPaletteSerializer : GeneratedSerializer<CalendarStnPalette> {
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
        return arrayOf(IntSerializer, CalendarSTNColorsSerializer, PaletteTypeSerializer)
    }

    override fun deserialize(decoder: Decoder): CalendarStnPalette {
        val b = decoder.beginStructure(descriptor)
        var reading = true
        var hue = 0
        var colors: CalendarSTNColors? = null
        var paletteType: PaletteType? = null
        // The bits are 1 hue, 2 colors and 4 paletteType, so 7 means all three were read.
        var mask = 0
        while (reading) {
            val index = b.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    // hue has no range check, so any Int is accepted.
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
            throwMissingFieldException(mask, 7, descriptor)
        }
        // A bit is set only after its field is assigned, so the mask check guarantees these
        // unwraps succeed.
        return CalendarStnPalette(
            hue,
            colors!!,
            paletteType!!.value)
    }

    override fun serialize(encoder: Encoder, value: CalendarStnPalette) {
        val b = encoder.beginStructure(descriptor)
        b.encodeIntElement(descriptor, 0, value.hue)
        b.encodeSerializableElement(descriptor, 1, CalendarSTNColorsSerializer, value.colors)
        // The value is wrapped again here so the wire form matches what deserialize unwraps.
        b.encodeSerializableElement(
            descriptor,
            2,
            PaletteTypeSerializer,
            PaletteType(value = value.paletteType)
        )
        b.endStructure(descriptor)
    }
}
