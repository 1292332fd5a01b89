/*
 * Converts IntSize to and from a kotlinx.serialization structure of two int elements, with width
 * at index 0 and height at index 1. Serializing always writes both. Deserializing loops over
 * whatever indices the decoder reports, so element order in the input does not matter, and it
 * rejects the result unless both were seen.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and exception types are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.thumbnail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serial name "com.garrerex.widget.photo.frame.IntSize". Both width and height are required.
 */
object IntSizeSerializer : GeneratedSerializer<IntSize> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.widget.photo.frame.IntSize", this, 2).apply {
		addElement("width", false)
		addElement("height", false)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(IntSerializer, IntSerializer)
	}

	override fun deserialize(decoder: Decoder): IntSize {
		val descriptor = descriptor
		val inputStream = decoder.beginStructure(descriptor)
		var slot1: Int
		// Bit 1 marks width as read and bit 2 marks height, so mask 3 means both. For example,
		// input with only width leaves loadFlags at 1; since 3 != 1, the missing-field exception
		// is raised.
		var loadFlags = 0
		var slot2 = 0
		var slot3 = 0
		var running = true
		while (true) {
			if (running) {
				// -1 is the decoder's end-of-structure signal; it clears running so the next pass
				// breaks out of the loop.
				slot1 = inputStream.decodeElementIndex(descriptor)
				if (slot1 == -1) {
					running = false
					continue
				}
			} else {
				break
			}
			if (slot1 == 0) {
				slot2 = inputStream.decodeIntElement(descriptor, 0)
				loadFlags = loadFlags or 1
			} else if (slot1 == 1) {
				slot3 = inputStream.decodeIntElement(descriptor, 1)
				loadFlags = loadFlags or 2
			} else {
				// Any index above 1 cannot belong to this two-element descriptor.
				throw UnknownFieldException(slot1)
			}
		}
		inputStream.endStructure(descriptor)
		// 检查必需字段是否已赋值
		if (3 != (loadFlags and 3)) {
			// 初始化失败，处理缺失字段
			throwMissingFieldException(loadFlags, 3, this.descriptor)
		}
		return IntSize(
			slot2,
			slot3
		)
	}

	override fun serialize(encoder: Encoder, value: IntSize) {
		val descriptor = descriptor
		val outputStream = encoder.beginStructure(descriptor)
		outputStream.encodeIntElement(descriptor, 0, value.width)
		outputStream.encodeIntElement(descriptor, 1, value.height)
		outputStream.endStructure(descriptor)
	}
}
