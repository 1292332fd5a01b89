/*
 * Encodes and decodes CountDownData as a two-field structure. progressBarType is handed to
 * ProgressBarTypeSerializer and the palette to TwoTonePaletteSerializer. deserialize takes fields
 * in any order, marks each one in a bit mask, and throws unless both were seen. serialize writes
 * index 0 and then index 1. The descriptor, childSerializers and both methods share the same index
 * order.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and exception types are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import app.data.TwoTonePalette
import app.data.TwoTonePaletteSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CountDownDataSerializer : GeneratedSerializer<CountDownData> {
    /**
     * The serial name "com.garrerex.cd.model.CountDownData" does not follow the package, and formats
     * that record it would stop matching stored data if it changed. The order of addElement calls
     * fixes indices 0 and 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.cd.model.CountDownData", this, 2).apply {
        addElement("progressBarType", false)
        addElement("palette", false)
    }

    /**
     * Entries are listed in descriptor index order: the progress bar type serializer at 0 and the
     * palette serializer at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ProgressBarTypeSerializer,
        TwoTonePaletteSerializer
    )

    override fun deserialize(decoder: Decoder): CountDownData {
        // Bit 1 stands for progressBarType and bit 2 for palette. Input with only progressBarType
        // leaves seen1 at 1. Since 1 and 3 is 1, the check below throws.
        var seen1 = 0
        var progressBarType: ProgressBarType? = null
        var palette: TwoTonePalette? = null
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // A key outside indices 0 and 1 throws UnknownFieldException instead of being
                // ignored.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // ProgressBarTypeSerializer is inline, so this element is encoded as a
                        // bare string and not as a nested object.
                        progressBarType = decodeSerializableElement(descriptor, 0, ProgressBarTypeSerializer, progressBarType)
                        seen1 = seen1 or 1
                    }
                    1 -> {
                        palette = decodeSerializableElement(descriptor, 1, TwoTonePaletteSerializer, palette)
                        seen1 = seen1 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Both fields are required
        if (3 != (seen1 and 3)) throwMissingFieldException(seen1, 3, descriptor)
        // Both !! are safe after the mask check, because each variable is assigned whenever its
        // bit is set.
        return CountDownData(progressBarType!!, palette!!)
    }

    override fun serialize(encoder: Encoder, value: CountDownData) = encoder.encodeStructure(descriptor) {
        // The order of encoding follows the descriptor indices, and both fields are always present
        // in the output.
        encodeSerializableElement(descriptor, 0, ProgressBarTypeSerializer, value.progressBarType)
        encodeSerializableElement(descriptor, 1, TwoTonePaletteSerializer, value.palette)
    }
}
