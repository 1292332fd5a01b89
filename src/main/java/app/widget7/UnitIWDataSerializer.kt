/*
 * Converts UnitIWData to and from a kotlinx.serialization structure with one required string
 * element, id, at index 0. Decoding reads elements until the decoder reports the end, then fails
 * unless id was seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget7

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for UnitIWData under serial name "com.garrerex.widget.UnitIWData", with one required
 * element, id.
 */
object UnitIWDataSerializer : GeneratedSerializer<UnitIWData> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.widget.UnitIWData", this, 1).apply {
		addElement("id", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(StringSerializer)
	}

	override fun deserialize(decoder: Decoder): UnitIWData {
		val descriptor = descriptor
		val inputStream = decoder.beginStructure(descriptor)
		var slot1: Int
		var loadFlags = 0
		var slot2 = null as String?
		var running = true
		while (true) {
			if (running) {
				// -1 marks the end of the structure and ends the loop on the next pass; any index
				// other than 0 is unknown.
				slot1 = inputStream.decodeElementIndex(descriptor)
				if (slot1 == -1) {
					running = false
					continue
				}
			} else {
				break
			}
			if (slot1 == 0) {
				slot2 = inputStream.decodeStringElement(descriptor, 0)
				// Assigning 1 rather than or-ing is enough because there is only one element; a
				// repeated id just overwrites slot2.
				loadFlags = 1
			} else {
				throw UnknownFieldException(slot1)
			}
		}
		inputStream.endStructure(descriptor)
		// 检查必需字段是否已赋值
		if (1 != (loadFlags and 1)) {
			// 初始化失败，处理缺失字段
			throwMissingFieldException(loadFlags, 1, this.descriptor)
		}
		// slot2 is non-null here, since bit 1 of loadFlags is only set right after slot2 is
		// assigned.
		return UnitIWData(
			slot2!!
		)
	}

	override fun serialize(encoder: Encoder, value: UnitIWData) {
		val descriptor = descriptor
		val outputStream = encoder.beginStructure(descriptor)
		outputStream.encodeStringElement(descriptor, 0, value.id)
		outputStream.endStructure(descriptor)
	}
}
