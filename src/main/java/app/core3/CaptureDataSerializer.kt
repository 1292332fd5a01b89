/*
 * Encodes and decodes CaptureData as a five-element structure in the order rendererId, data, size,
 * appWidgetId, widgetKey. The descriptor, childSerializers, serialize and deserialize all rely on
 * these indices, so they must change together. The data element uses the polymorphic WidgetData
 * serializer at CaptureData.lazySerializers[1], which is created on first use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core3

import app.widget7.WidgetData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CaptureDataSerializer : kotlinx.serialization.internal.GeneratedSerializer<CaptureData> {
	override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.buildClassSerialDescriptor(
		"com.garrerex.app.CaptureData"
	) {
		element("rendererId", String.serializer().descriptor)
		// Reading the lazy serializer here creates it when this descriptor is built. The !! relies
		// on index 1 of lazySerializers being non-null.
		element("data", CaptureData.lazySerializers[1]!!.value.descriptor)
		element("size", SizeDataSerializer.descriptor)
		// Marked optional so input may leave it out; deserialize then falls back to -1.
		element("appWidgetId", Int.serializer().descriptor, isOptional = true)
		element("widgetKey", String.serializer().nullable.descriptor)
	}

	override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
		val serializers = CaptureData.lazySerializers
		return arrayOf(
			String.serializer(),
			serializers[1]!!.value,
			SizeDataSerializer,
			Int.serializer(),
			String.serializer().nullable
		)
	}

	override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CaptureData {
		val serializers = CaptureData.lazySerializers
		val descriptor = descriptor
		val composite = decoder.beginStructure(descriptor)
		// Bit i is set once element i is decoded, giving bits 1, 2, 4, 8 and 16 for the five
		// elements.
		var seen0 = 0
		var rendererId = null as String?
		var data = null as WidgetData?
		var size = null as SizeData?
		var appWidgetId = 0
		var widgetKey = null as String?
		var loop = true
		while (loop) {
			val index = composite.decodeElementIndex(descriptor)
			loop = when (index) {
				CompositeDecoder.DECODE_DONE -> false
				0 -> {
					rendererId = composite.decodeStringElement(descriptor, 0)
					seen0 = seen0 or 1
					true
				}

				1 -> {
					data = composite.decodeSerializableElement(descriptor, 1, serializers[1]!!.value as kotlinx.serialization.KSerializer<WidgetData>, data)
					seen0 = seen0 or 2
					true
				}

				2 -> {
					size = composite.decodeSerializableElement(descriptor, 2, SizeDataSerializer, size)
					seen0 = seen0 or 4
					true
				}

				3 -> {
					appWidgetId = composite.decodeIntElement(descriptor, 3)
					seen0 = seen0 or 8
					true
				}

				4 -> {
					widgetKey = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), widgetKey)
					seen0 = seen0 or 16
					true
				}

				else -> throw kotlinx.serialization.UnknownFieldException(index)
			}
		}
		composite.endStructure(descriptor)
		// Every field except appWidgetId is required
		if ((seen0 and 23) != 23) {
			// 23 is 1+2+4+16, which leaves out bit 8. Input without appWidgetId gives seen0 = 23
			// and passes. Input without widgetKey gives 15, which and 23 is 7, so it throws even
			// though widgetKey may be null.
			throwMissingFieldException(seen0, 23, descriptor)
		}
		// After the mask check the !! cannot fail. appWidgetId becomes -1 when bit 8 was never
		// set.
		return CaptureData(
			rendererId!!, data!!, size!!, if ((seen0 and 8) == 0) -1 else appWidgetId, widgetKey
		)
	}

	override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CaptureData) {
		val serializers = CaptureData.lazySerializers
		val descriptor = descriptor
		val composite = encoder.beginStructure(descriptor)
		composite.encodeStringElement(descriptor, 0, value.rendererId)
		composite.encodeSerializableElement(descriptor, 1, serializers[1]!!.value as kotlinx.serialization.KSerializer<WidgetData>, value.data)
		composite.encodeSerializableElement(descriptor, 2, SizeDataSerializer, value.size)
		// The default -1 is skipped unless the format asks for defaults, which matches the
		// fallback in deserialize.
		if (composite.shouldEncodeElementDefault(descriptor, 3) || value.appWidgetId != -1) {
			composite.encodeIntElement(descriptor, 3, value.appWidgetId)
		}
		// widgetKey is always written, as null when absent, because decoding requires it.
		composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.widgetKey)
		composite.endStructure(descriptor)
	}
}
