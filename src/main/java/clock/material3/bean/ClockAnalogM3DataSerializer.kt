/*
 * Converts ClockAnalogM3Data to and from any kotlinx.serialization format by hand, in the shape
 * the serialization plugin generates. The descriptor fixes seven element indices, and deserialize,
 * serialize and childSerializers all rely on those same indices, so changing one element means
 * changing all four places together. Decoding gathers the values plus a seen bit mask and passes
 * both to the data class's internal constructor, which enforces the required elements and applies
 * the defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clock.material3.bean

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ClockAnalogM3DataSerializer : GeneratedSerializer<ClockAnalogM3Data> {
    /**
     * Element names are the keys a format such as JSON writes, so renaming one stops earlier
     * encoded data from matching that element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garrerex.widget.clock.material3.bean.ClockAnalogM3Data",
        this,
        7,
    ).apply {
        this.addElement("palette", false)
        this.addElement("handStyle", false)
        this.addElement("clockBg", false)
        this.addElement("dial", false)
        // The true flag marks flip, border and initAsset as optional, which is what lets them be
        // left out when encoding and restored to defaults when decoding.
        this.addElement("flip", true)
        this.addElement("border", true)
        this.addElement("initAsset", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets initAsset be encoded as an explicit null.
        val kSerializer = String.serializer().nullable
        return arrayOf(
            M3AnalogPaletteSerializer,
            HandStyleSerializer,
            ClockBgSerializer,
            M3AnalogDialSerializer,
            Boolean.serializer(),
            Boolean.serializer(),
            kSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ClockAnalogM3Data {
        val descriptor = this.descriptor
        val inputComposite = decoder.beginStructure(descriptor)
        // Despite its name, this is only a loop flag. It stays non-zero while elements keep coming
        // and is set to 0 when decodeElementIndex reports the end with -1.
        var elementIndex = 1
        var border = false
        var flip = false
        var palette: Palette? = null
        var handStyle: HandStyle? = null
        var clockBg: ClockBg? = null
        var dial: M3AnalogDial? = null
        var initAsset: String? = null
        // Bit i is set when element i is decoded. For example, input with the four required
        // elements plus border gives 1|2|4|8|32 = 47, so flip falls back to false and initAsset to
        // null.
        var seen = 0

        while (elementIndex != 0) {
            // Indices outside 0..6 go to the else branch and throw UnknownFieldException.
            val element = inputComposite.decodeElementIndex(descriptor)
            when (element) {
                -1 -> elementIndex = 0
                0 -> {
                    // The previously decoded value is passed back in, so a repeated key is decoded
                    // again with the earlier result available to the nested serializer.
                    palette = inputComposite.decodeSerializableElement(descriptor, 0, M3AnalogPaletteSerializer, palette)
                    seen = seen or 1
                }
                1 -> {
                    handStyle = inputComposite.decodeSerializableElement(descriptor, 1, HandStyleSerializer, handStyle)
                    seen = seen or 2
                }
                2 -> {
                    clockBg = inputComposite.decodeSerializableElement(descriptor, 2, ClockBgSerializer, clockBg)
                    seen = seen or 4
                }
                3 -> {
                    dial = inputComposite.decodeSerializableElement(descriptor, 3, M3AnalogDialSerializer, dial)
                    seen = seen or 8
                }
                4 -> {
                    flip = inputComposite.decodeBooleanElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    border = inputComposite.decodeBooleanElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    // An explicit null still sets bit 64, but it ends up the same as leaving the
                    // element out, since both give null.
                    initAsset = inputComposite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), initAsset)
                    seen = seen or 64
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // endStructure runs only after the loop has seen the end marker; an exception inside the
        // loop skips it.
        inputComposite.endStructure(descriptor)
        return ClockAnalogM3Data(
            seen,
            palette,
            handStyle,
            clockBg,
            dial,
            flip,
            border,
            initAsset,
        )
    }

    override fun serialize(encoder: Encoder, value: ClockAnalogM3Data) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val instance = value
        // The four required elements are always written, in index order.
        output.encodeSerializableElement(descriptor, 0, M3AnalogPaletteSerializer, instance.palette)
        output.encodeSerializableElement(descriptor, 1, HandStyleSerializer, instance.handStyle)
        output.encodeSerializableElement(descriptor, 2, ClockBgSerializer, instance.clockBg)
        output.encodeSerializableElement(descriptor, 3, M3AnalogDialSerializer, instance.dial)

        // An optional element is written only when the format asks for defaults or its value
        // differs from the default. For example, flip = false with defaults off is left out, and
        // on decoding the constructor restores false.
        if (output.shouldEncodeElementDefault(descriptor, 4) || instance.flip) {
            output.encodeBooleanElement(descriptor, 4, instance.flip)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || instance.border) {
            output.encodeBooleanElement(descriptor, 5, instance.border)
        }
        // A null initAsset is left out in the same way unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 6) || instance.initAsset != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), instance.initAsset)
        }
        output.endStructure(descriptor)
    }
}
