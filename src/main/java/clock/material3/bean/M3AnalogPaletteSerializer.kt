/*
 * Encodes and decodes Palette under the serial name M3AnalogPalette, with four required elements
 * (id, darkLight, hue, scheme) followed by three optional ones (alpha, wallpaper, paletteMode).
 * The DarkLight serializer is taken from Palette.childSerializers at index 1, while scheme and
 * paletteMode use their own serializers. Decoding gathers the values and a seen mask and hands
 * them to Palette's seen-mask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package clock.material3.bean

import app.clock.model.PaletteMode
import app.clock.model.PaletteModeSerializer
import app.color.M3AnalogScheme
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object M3AnalogPaletteSerializer : GeneratedSerializer<Palette> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.widget.clock.material3.bean.M3AnalogPalette", this, 7).apply {
            addElement("id", false)
            addElement("darkLight", false)
            addElement("hue", false)
            addElement("scheme", false)
            addElement("alpha", true)
            addElement("wallpaper", true)
            addElement("paletteMode", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Palette {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // The entry at index 1 is cast unchecked to KSerializer<DarkLight>, so that entry must
        // actually serialize DarkLight or decoding fails at run time.
        val typeArgs = Palette.childSerializers

        var id: String? = null
        var darkLight: DarkLight? = null
        // These starting values (hue 0, alpha 0.0, wallpaper false) are what the constructor
        // receives for absent elements, and the seen bits tell it which ones were really decoded.
        var hue = 0
        var scheme: M3AnalogScheme? = null
        var alpha = 0.0
        var wallpaper = false
        var paletteMode: PaletteMode? = null

        // Bits 0x1 to 0x40 follow indices 0 to 6. For example, input with only id, darkLight, hue
        // and scheme gives 0xf.
        var seen = 0
        var keepGoing = true
        while (keepGoing) {
            when (val index = composite.decodeElementIndex(desc)) {
                0 -> { id = composite.decodeStringElement(desc, 0); seen = seen or 0x1 }
                1 -> { darkLight = composite.decodeSerializableElement(desc, 1, typeArgs[1].value as KSerializer<DarkLight>, darkLight); seen = seen or 0x2 }
                2 -> { hue = composite.decodeIntElement(desc, 2); seen = seen or 0x4 }
                3 -> { scheme = composite.decodeSerializableElement(desc, 3, M3AnalogScheme.serializer(), scheme); seen = seen or 0x8 }
                4 -> { alpha = composite.decodeDoubleElement(desc, 4); seen = seen or 0x10 }
                5 -> { wallpaper = composite.decodeBooleanElement(desc, 5); seen = seen or 0x20 }
                6 -> { paletteMode = composite.decodeSerializableElement(desc, 6, PaletteModeSerializer, paletteMode); seen = seen or 0x40 }
                -1 -> keepGoing = false
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        return Palette(
            seen,
            id,
            darkLight,
            hue,
            scheme,
            alpha,
            wallpaper,
            paletteMode,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Palette) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val typeArgs = Palette.childSerializers
        // The four required elements are always written, in index order.
        composite.encodeStringElement(desc, 0, value.id)
        composite.encodeSerializableElement(desc, 1, typeArgs[1].value as KSerializer<DarkLight>, value.darkLight)
        composite.encodeIntElement(desc, 2, value.hue)
        composite.encodeSerializableElement(desc, 3, M3AnalogScheme.serializer(), value.scheme)
        // alpha is written only when the format encodes defaults or alpha is not exactly 1.0. So
        // 1.0 is left out when defaults are off, but 0.9999 is written.
        if (composite.shouldEncodeElementDefault(desc, 4) || value.alpha != 1.0) {
            composite.encodeDoubleElement(desc, 4, value.alpha)
        }
        // A false wallpaper is left out unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(desc, 5) || value.wallpaper) {
            composite.encodeBooleanElement(desc, 5, value.wallpaper)
        }
        // paletteMode is compared by equals against a fixed PaletteMode. That value differs from
        // the one withoutWallpaper sets, so a palette reset by withoutWallpaper still has its
        // paletteMode written.
        if (composite.shouldEncodeElementDefault(desc, 6) || value.paletteMode != PaletteMode("ac9f5597")) {
            composite.encodeSerializableElement(desc, 6, PaletteModeSerializer, value.paletteMode)
        }
        composite.endStructure(desc)
    }

    /**
     * The order here must match the descriptor's element indices 0 to 6.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val typeArgs = Palette.childSerializers
        return arrayOf(
            String.serializer(),
            typeArgs[1].value,
            Int.serializer(),
            M3AnalogScheme.serializer(),
            Double.serializer(),
            Boolean.serializer(),
            PaletteModeSerializer,
        )
    }
}
