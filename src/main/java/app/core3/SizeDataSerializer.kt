/*
 * Encodes SizeData as a structure of two floats whose elements are named w and h and map to width
 * and height. Decoding accepts the elements in any order, records each one in a bit mask, and
 * fails unless both arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SizeDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.core3.SizeData> {
	/**
	 * The encoded form uses the serial names w and h, not the property names.
	 */
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor("com.garrerex.app.SizeData") {
		element("w", Float.serializer().descriptor)
		element("h", Float.serializer().descriptor)
	}
	override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(Float.serializer(), Float.serializer())
	override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.core3.SizeData {
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// These 0.0f starting values are never returned, because the mask check below throws
		// unless both elements were decoded.
		var width = 0.0f
		var height = 0.0f
		// Bit 1 marks w and bit 2 marks h. Input with only w leaves 1, so the check against 3
		// fails and throws.
		var seen0 = 0
		var loop = true
		while (loop) {
			val index = composite.decodeElementIndex(descriptor)
			loop = when (index) {
				CompositeDecoder.DECODE_DONE -> false
				0 -> {
					width = composite.decodeFloatElement(descriptor, 0)
					seen0 = seen0 or 1
					true
				}

				1 -> {
					height = composite.decodeFloatElement(descriptor, 1)
					seen0 = seen0 or 2
					true
				}

				else -> throw kotlinx.serialization.UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// Both fields are required
		if ((seen0 and 3) != 3) {
			throwMissingFieldException(seen0, 3, descriptor)
		}
		return app.core3.SizeData(width, height)
	}

	override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.core3.SizeData) {
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		composite.encodeFloatElement(descriptor, 0, value.width)
		composite.encodeFloatElement(descriptor, 1, value.height)
		composite.endStructure(descriptor)
	}
}
