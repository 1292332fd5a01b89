/*
 * Reads and writes DeviceInfoVersion0 by hand, using a three-element descriptor named for the
 * version-0 class. deserialize loops over decodeElementIndex until it returns -1. It stores each
 * element in a FieldData holder and sets bit 1, 2 or 4 of a mask for indexes 0, 1 and 2; any other
 * index throws UnknownFieldException. After endStructure, the mask shows which fields were
 * present. serialize always writes the ValvaRexPalette, then writes type and info only when they
 * are non-default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package deviceinfo

import valvarex.bean.ValvaRexPalette
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Same layout and defaults as DeviceInfoSerializer, but index 0 holds a ValvaRexPalette, so
 * version-0 payloads still decode.
 */
object DeviceInfoVersion0Serializer : GeneratedSerializer<DeviceInfoVersion0> {
    override val descriptor: SerialDescriptor
    private data class FieldData(var palette: ValvaRexPalette? = null, var type: String? = null, var info: ArrayList<String>? = null)

    init { val desc = PluginGeneratedSerialDescriptor("com.garrerex.widget.info.bean.DeviceInfoVersion0", DeviceInfoVersion0Serializer, 3
        ).also { it.addElement("palette", false); it.addElement("type", true); it.addElement("info", true) }; descriptor = desc }

    /**
     * The entries must follow the descriptor's index order: palette, type wrapper, then the
     * nullable string list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ValvaRexPalette.serializer(), DeviceInfoTypeSerializer, DeviceInfoVersion0.childSerializers[2].value.nullable)

    override fun deserialize(decoder: Decoder): DeviceInfoVersion0 { val desc = descriptor; val mainDecoder = decoder.beginStructure(desc); val fieldData = FieldData(); var bitMask = 0; var continueFlag = true
        while (continueFlag) { val int = mainDecoder.decodeElementIndex(desc); when (int) {
            -1 -> continueFlag = false; 0 -> { fieldData.palette = mainDecoder.decodeSerializableElement(desc, 0, ValvaRexPalette.serializer(), fieldData.palette) as ValvaRexPalette?; bitMask = bitMask or 1 }
            // The type arrives as a DeviceInfoType and is stored unwrapped, so FieldData keeps a
            // plain String.
            1 -> { val decodedType = mainDecoder.decodeSerializableElement(desc, 1, DeviceInfoTypeSerializer, fieldData.type?.let { DeviceInfoType(it) }) as DeviceInfoType?
                fieldData.type = decodedType?.value; bitMask = bitMask or 2 }
            2 -> { fieldData.info = mainDecoder.decodeNullableSerializableElement(desc, 2, DeviceInfoVersion0.childSerializers[2].value, fieldData.info) as ArrayList<String>?; bitMask = bitMask or 4 }
            else -> throw UnknownFieldException(int)
        } }
        mainDecoder.endStructure(desc)
        // The palette is required; type and info fall back to their defaults.
        if (bitMask and 1 != 1) throwMissingFieldException(bitMask, 1, desc)
        // For example, if elements 0 and 2 were seen, the mask is 1 or 4 = 5. Bit 1 is set, so the
        // check passes; type falls back to STORAGE_01, and info is used as decoded, which may be
        // null.
        return DeviceInfoVersion0(fieldData.palette!!, fieldData.type ?: "STORAGE_01", if (bitMask and 4 != 0) fieldData.info else null)
    }

    override fun serialize(encoder: Encoder, value: DeviceInfoVersion0) { val desc = descriptor; val compositeEncoder = encoder.beginStructure(desc); compositeEncoder.encodeSerializableElement(desc, 0, ValvaRexPalette.serializer(), value.palette)
        // Type is left out when it equals KNOWN_TYPES[0], matching the STORAGE_01 fallback in
        // deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || value.type != DeviceInfoType.Companion.KNOWN_TYPES[0].value) compositeEncoder.encodeSerializableElement(desc, 1, DeviceInfoTypeSerializer, DeviceInfoType(value.type))
        // A null info is left out unless defaults are requested, and deserialize turns a missing
        // info back into null.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || value.info != null) compositeEncoder.encodeNullableSerializableElement(desc, 2, DeviceInfoVersion0.childSerializers[2].value, value.info)
        compositeEncoder.endStructure(desc) }
}
