/*
 * Converts DeviceInfo to and from kotlinx.serialization by hand, using a three-element descriptor:
 * palette, type and info. Decoding collects elements in whatever order they arrive into a
 * FieldData holder and records each index it sees in a bit mask. It then checks the mask and
 * builds the object. Encoding always writes the palette, and writes type and info only when they
 * differ from their defaults or the format asks for defaults. The type goes through
 * DeviceInfoTypeSerializer, so DeviceInfo stores a plain String while the encoded form uses
 * DeviceInfoType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package deviceinfo

import app.data.TwoTonePalette
import app.data.TwoTonePaletteSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DeviceInfoSerializer : GeneratedSerializer<DeviceInfo> {
    override val descriptor: SerialDescriptor
    private data class FieldData(var palette: TwoTonePalette? = null, var type: String? = null, var info: ArrayList<String>? = null)

    /**
     * Palette is flagged as required and type and info as optional; these flags match the
     * missing-field check in deserialize and the default-skipping in serialize.
     */
    init { val desc = PluginGeneratedSerialDescriptor("com.garrerex.widget.info.bean.DeviceInfo", DeviceInfoSerializer, 3
        ).also { it.addElement("palette", false); it.addElement("type", true); it.addElement("info", true) }; descriptor = desc }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TwoTonePaletteSerializer, DeviceInfoTypeSerializer, DeviceInfo.childSerializers[2].value.nullable)

    override fun deserialize(decoder: Decoder): DeviceInfo { val desc = descriptor; val mainDecoder = decoder.beginStructure(desc); val fieldData = FieldData(); var bitMask = 0; var continueFlag = true
        while (continueFlag) { val int = mainDecoder.decodeElementIndex(desc); when (int) {
            -1 -> continueFlag = false; 0 -> { fieldData.palette = mainDecoder.decodeSerializableElement(desc, 0, TwoTonePaletteSerializer, fieldData.palette) as TwoTonePalette?; bitMask = bitMask or 1 }
            // The type is decoded wrapped in DeviceInfoType and then unwrapped, so FieldData keeps
            // only the String.
            1 -> { val decodedType = mainDecoder.decodeSerializableElement(desc, 1, DeviceInfoTypeSerializer, fieldData.type?.let { DeviceInfoType(it) }) as DeviceInfoType?
                fieldData.type = decodedType?.value; bitMask = bitMask or 2 }
            2 -> { fieldData.info = mainDecoder.decodeNullableSerializableElement(desc, 2, DeviceInfo.childSerializers[2].value, fieldData.info) as ArrayList<String>?; bitMask = bitMask or 4 }
            else -> throw UnknownFieldException(int)
        } }
        mainDecoder.endStructure(desc)
        // The palette is required; type and info fall back to their defaults.
        if (bitMask and 1 != 1) throwMissingFieldException(bitMask, 1, desc)
        // Info is null unless index 2 was seen. For example, a mask of 1 (only the palette was
        // read) gives type STORAGE_01 and null info.
        return DeviceInfo(fieldData.palette!!, fieldData.type ?: "STORAGE_01", if (bitMask and 4 != 0) fieldData.info else null)
    }

    override fun serialize(encoder: Encoder, value: DeviceInfo) { val desc = descriptor; val compositeEncoder = encoder.beginStructure(desc); compositeEncoder.encodeSerializableElement(desc, 0, TwoTonePaletteSerializer, value.palette)
        // KNOWN_TYPES[0] is STORAGE_01, the same value deserialize falls back to, so an omitted
        // default type reads back unchanged.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.type != DeviceInfoType.Companion.KNOWN_TYPES[0].value) compositeEncoder.encodeSerializableElement(desc, 1, DeviceInfoTypeSerializer, DeviceInfoType(value.type))
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || value.info != null) compositeEncoder.encodeNullableSerializableElement(desc, 2, DeviceInfo.childSerializers[2].value, value.info)
        compositeEncoder.endStructure(desc) }
}
