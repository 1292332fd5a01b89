/*
 * Maps CalendarPalette to a six-element kotlinx.serialization structure. Hue, alpha, style and
 * colors are required; wallpaper and paletteMode are optional. The style Int travels wrapped as
 * PaletteStyle and the mode String as PaletteMode, while the colors are delegated to
 * CalendarPaletteColorSerializer. serialize omits the optional elements when they hold the
 * defaults that CalendarPalette's seen-mask constructor restores (false and "ac9f5597"), so
 * omitted values round-trip unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package calendar.palette

import app.clock.model.PaletteMode
import app.clock.model.PaletteModeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for [CalendarPalette]; wallpaper and paletteMode are optional elements.
 */
object CalendarPaletteSerializer : GeneratedSerializer<CalendarPalette> {

    /**
     * Indices 0 to 5 come from the addElement order. true on wallpaper and paletteMode lets input
     * omit them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.widget.calendar.large001.bean.CalendarPalette", this, 6).apply {
        addElement("hue", false)
        addElement("alpha", false)
        addElement("paletteStyle", false)
        addElement("paletteColor", false)
        addElement("wallpaper", true)
        addElement("paletteMode", true)
    }

    override fun serialize(encoder: Encoder, value: CalendarPalette) {
        val cursor: CompositeEncoder = encoder.beginStructure(descriptor)
        cursor.encodeIntElement(descriptor, 0, value.hue)
        cursor.encodeDoubleElement(descriptor, 1, value.alpha)
        // The stored Int is rewrapped as PaletteStyle on each call, because the element is encoded
        // through PaletteStyle's serializer.
        cursor.encodeSerializableElement(descriptor, 2, PaletteStyle.serializer(), PaletteStyle(value.paletteStyle))
        cursor.encodeSerializableElement(descriptor, 3, CalendarPaletteColorSerializer, value.paletteColor)
        // Written when the format asks for defaults or when the value is true. false is dropped
        // because decoding restores false for a missing element.
        if (cursor.shouldEncodeElementDefault(descriptor, 4) || value.wallpaper) {
            cursor.encodeBooleanElement(descriptor, 4, value.wallpaper)
        }
        // The same rule applies to the mode: "ac9f5597" is dropped unless defaults are requested,
        // and decoding puts it back.
        if (cursor.shouldEncodeElementDefault(descriptor, 5) || value.paletteMode != "ac9f5597") {
            cursor.encodeSerializableElement(descriptor, 5, PaletteModeSerializer, PaletteMode(value.paletteMode))
        }
        cursor.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CalendarPalette {
        var decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var flags = 0
        var hue = 0
        var alpha = 0.0
        var paletteStyle: PaletteStyle? = null
        var paletteColor: CalendarPaletteColor? = null
        var wallpaper = false
        var paletteMode: String? = null
        var loop = true
        while (loop) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> { hue = decoder.decodeIntElement(descriptor, 0); flags = flags or 1 }
                1 -> { alpha = decoder.decodeDoubleElement(descriptor, 1); flags = flags or 2 }
                // The prior value is passed so a format meeting the element twice can merge into
                // it; the flag bit is the same either way.
                2 -> { paletteStyle = decoder.decodeSerializableElement(descriptor, 2, PaletteStyle.serializer(), paletteStyle); flags = flags or 4 }
                3 -> { paletteColor = decoder.decodeSerializableElement(descriptor, 3, CalendarPaletteColorSerializer, paletteColor); flags = flags or 8 }
                4 -> { wallpaper = decoder.decodeBooleanElement(descriptor, 4); flags = flags or 16 }
                5 -> {
                    // The mode is held as a raw String, so the prior value is rewrapped as
                    // PaletteMode for the decoder and the result is unwrapped through value.
                    val currentMode = if (paletteMode != null) PaletteMode(paletteMode) else null
                    paletteMode = (decoder.decodeSerializableElement(descriptor, 5, PaletteModeSerializer, currentMode) as PaletteMode?)?.value
                    flags = flags or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // Example: input with only hue, alpha, style and colors gives flags = 15. The constructor
        // accepts this and supplies wallpaper = false and mode "ac9f5597".
        return CalendarPalette(flags, hue, alpha, paletteStyle, paletteColor, wallpaper, paletteMode)
    }

    /**
     * The order matches the descriptor; style and mode use their wrapper serializers rather than
     * Int and String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer, DoubleSerializer, PaletteStyle.serializer(), CalendarPaletteColorSerializer, BooleanSerializer, PaletteModeSerializer
    )
}
