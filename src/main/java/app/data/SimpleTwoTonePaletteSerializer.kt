/*
 * Serializes SimpleTwoTonePalette as a structure with one required element, "palette", which is
 * encoded by TwoTonePaletteSerializer. The suppressions let the file reach internal
 * kotlinx.serialization members such as throwMissingFieldException. The descriptor is built once
 * in init. serialize writes element 0. deserialize reads element indices until -1 and marks each
 * field it sees in a bit mask, which it checks before building the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SimpleTwoTonePaletteSerializer : GeneratedSerializer<SimpleTwoTonePalette> {
    override val descriptor: SerialDescriptor

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        TwoTonePaletteSerializer
    )

    public override fun deserialize(decoder: Decoder): SimpleTwoTonePalette {
        var decodedPalette: TwoTonePalette? = null
        var bitMask: Int = 0
        val input = decoder.beginStructure(descriptor)
        var done: Boolean
        var index: Int
        done = false
        while (!done) {
            // decodeElementIndex returns -1 once the structure has no more elements. Index 0 is
            // the only valid element, and any other index throws UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> done = true
                0 -> {
                    // The value decoded so far, or null the first time, is passed as the previous
                    // value, so a repeated palette key is decoded again over it.
                    decodedPalette = input.decodeSerializableElement(descriptor, 0, TwoTonePaletteSerializer, decodedPalette)
                    bitMask = bitMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // the palette field is required
        if ((bitMask and 1) != 1) throwMissingFieldException(bitMask, 1, descriptor)
        // The !! cannot fail here: bit 1 is set only after decodedPalette is assigned, and a clear
        // bit throws on the line above.
        return SimpleTwoTonePalette(decodedPalette!!)
    }

    public override fun serialize(encoder: Encoder, value: SimpleTwoTonePalette) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, TwoTonePaletteSerializer, value.palette)
        output.endStructure(descriptor)
    }

    init {
        // The serial name and the element count of 1 must agree with childSerializers and with
        // index 0 used above. The element is registered as non-optional, which matches the
        // bit-mask check.
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.color.palette.twotone.model.SimpleTwoTonePalette", this, 1)
        serialDescriptor.addElement("palette", false)
        descriptor = serialDescriptor
    }
}
