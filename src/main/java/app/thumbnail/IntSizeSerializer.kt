package app.thumbnail

import le.KSerializer
import le.UnknownFieldException
import ne.SerialDescriptor
import app.codec.Decoder
import app.codec.Encoder
import pe.GeneratedSerializer
import pe.IntSerializer
import pe.PluginGeneratedSerialDescriptor
import pe.b0_2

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
		var loadFlags = 0
		// The zeros are returned only if the required-field check lets decoding continue.
		var slot2 = 0
		var slot3 = 0
		var running = true
		while (true) {
			if (running) {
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
				// Bit 1 marks width and bit 2 marks height, so the required mask is 3. If only
				// width arrives, loadFlags is 1, 1 and 3 = 1 ≠ 3, and the missing-field handler
				// runs.
				loadFlags = loadFlags or 1
			} else if (slot1 == 1) {
				slot3 = inputStream.decodeIntElement(descriptor, 1)
				loadFlags = loadFlags or 2
			} else {
				throw UnknownFieldException(slot1)
			}
		}
		inputStream.endStructure(descriptor)
		// 检查必需字段是否已赋值
		if (3 != (loadFlags and 3)) {
			// 初始化失败，处理缺失字段
			b0_2.l(loadFlags, 3, this.descriptor)
		}
		return IntSize(
			slot2,
			slot3
		)
	}

	override fun serialize(encoder: Encoder, value: IntSize) {
		val descriptor = descriptor
		val outputStream = encoder.beginStructure(descriptor)
		// Indices 0 and 1 must match the addElement order in the descriptor.
		outputStream.e(0, value.width, descriptor)
		outputStream.e(1, value.height, descriptor)
		outputStream.endStructure(descriptor)
	}
}
