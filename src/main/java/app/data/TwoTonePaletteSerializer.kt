/*
 * Serializes TwoTonePalette as a six-element structure whose indices 0 to 5 are paletteMode,
 * colors, colorsSize, scheme, hue and alpha, in the order registered in init. serialize writes all
 * six in index order. deserialize accepts them in whatever order the format yields, marks each one
 * in a bit mask, and fails unless all bits of 63 are set. The colours use the list serializer
 * shared through TwoTonePalette.cachedChildSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import app.clock.model.PaletteMode
import app.clock.model.PaletteModeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object TwoTonePaletteSerializer : GeneratedSerializer<TwoTonePalette> {
    override val descriptor: SerialDescriptor

    /**
     * Array positions match element indices. Slot 1 forces the lazy list serializer, so one
     * instance is created and then reused.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaletteModeSerializer,
        TwoTonePalette.cachedChildSerializers[1]!!.value,
        Int.serializer(),
        TwoTonePaletteSchemeSerializer,
        Double.serializer(),
        Double.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): TwoTonePalette {
        // Bit values mark decoded elements: 1 is mode, 2 colors, 4 colorsSize, 8 scheme, 16 hue
        // and 32 alpha. All six together give 63.
        var set: Int = 0
        // Mode and scheme are kept as raw strings. They are rewrapped when passed back as the
        // previous value and again when the result is built.
        var decodedpaletteMode: String? = null
        var decodedscheme: String? = null
        var decodedcolors: List<Int>? = null
        // These zero defaults never reach the result, because the mask check throws first if any
        // field was absent.
        var decodedhue: Double = 0.toDouble()
        var decodedalpha: Double = 0.toDouble()
        var decodedcolorsSize: Int = 0
        val input = decoder.beginStructure(descriptor)
        val cachedSerializationsArray: Array<Lazy<KSerializer<*>>?> = TwoTonePalette.cachedChildSerializers
        var done: Boolean
        var index: Int
        done = false
        while (!done) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    decodedpaletteMode = input.decodeSerializableElement(
                        descriptor,
                        0,
                        PaletteModeSerializer,
                        decodedpaletteMode?.let(::PaletteMode)
                    )?.value
                    set = set or 1
                }
                1 -> {
                    // The cast matches slot 1, which holds ListSerializer(Int.serializer()).
                    decodedcolors = input.decodeSerializableElement(
                        descriptor, 1, cachedSerializationsArray[1]!!.value as KSerializer<List<Int>>, decodedcolors)
                    set = set or 2
                }
                2 -> {
                    decodedcolorsSize = input.decodeIntElement(descriptor, 2)
                    set = set or 4
                }
                3 -> {
                    decodedscheme = input.decodeSerializableElement(
                        descriptor,
                        3,
                        TwoTonePaletteSchemeSerializer,
                        decodedscheme?.let(::TwoTonePaletteScheme)
                    )?.value
                    set = set or 8
                }
                4 -> {
                    decodedhue = input.decodeDoubleElement(descriptor, 4)
                    set = set or 16
                }
                5 -> {
                    decodedalpha = input.decodeDoubleElement(descriptor, 5)
                    set = set or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every field is required
        if ((set and 63) != 63) throwMissingFieldException(set, 63, descriptor)
        // Each nullable local is assigned before its bit is set, so once the mask check passes
        // none of the !! assertions can fail.
        return TwoTonePalette(PaletteMode(decodedpaletteMode!!), decodedcolors!!, decodedcolorsSize,
            TwoTonePaletteScheme(decodedscheme!!), decodedhue, decodedalpha)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: TwoTonePalette) {
        val output = encoder.beginStructure(descriptor)
        val cachedSerializationsArray: Array<Lazy<KSerializer<*>>?> = TwoTonePalette.cachedChildSerializers
        // Every element is written unconditionally, so encoded output always carries all six
        // fields and passes the mask check when read back.
        output.encodeSerializableElement(descriptor, 0, PaletteModeSerializer, value.paletteMode)
        output.encodeSerializableElement(descriptor, 1, cachedSerializationsArray[1]!!.value as KSerializer<List<Int>>, value.colors)
        output.encodeIntElement(descriptor, 2, value.colorsSize)
        output.encodeSerializableElement(descriptor, 3, TwoTonePaletteSchemeSerializer, value.scheme)
        output.encodeDoubleElement(descriptor, 4, value.hue)
        output.encodeDoubleElement(descriptor, 5, value.alpha)
        output.endStructure(descriptor)
    }

    init {
        // The names and their order here fix the indices used by serialize and deserialize.
        // Reordering them changes what each index means.
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.color.palette.twotone.model.TwoTonePalette", this, 6)
        serialDescriptor.addElement("paletteMode", false)
        serialDescriptor.addElement("colors", false)
        serialDescriptor.addElement("colorsSize", false)
        serialDescriptor.addElement("scheme", false)
        serialDescriptor.addElement("hue", false)
        serialDescriptor.addElement("alpha", false)
        descriptor = serialDescriptor
    }
}
