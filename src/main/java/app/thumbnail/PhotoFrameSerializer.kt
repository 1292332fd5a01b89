/*
 * Converts PhotoFrame to and from a kotlinx.serialization structure of eight elements, indexed in
 * constructor order. id, uri and isVip are required and always written. The five nullable fields
 * are optional, and nested RectSlot, IntSize and FileWithUri values go through their own
 * serializers. Deserialization accepts elements in any order, records which ones arrived in a bit
 * mask, and builds the frame only after all three required ones were seen.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and exception types are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.thumbnail

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.StringSerializer
import photo.model.FileWithUri

/**
 * Serial name "com.garrerex.widget.photo.frame.PhotoFrame", with 8 elements. The first three are
 * required. The last five are optional (true) and nullable.
 */
object PhotoFrameSerializer : GeneratedSerializer<PhotoFrame> {
	/**
	 * The true flags mark indices 3 to 7 as optional, so input may omit them and the constructor's
	 * null defaults apply.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garrerex.widget.photo.frame.PhotoFrame", this, 8).apply {
		addElement("id", false)
		addElement("uri", false)
		addElement("isVip", false)
		addElement("rectSlot", true)
		addElement("frameSize", true)
		addElement("frameOrigin", true)
		addElement("frameMedium", true)
		addElement("frameSmall", true)
	}

	/**
	 * The order here must match the descriptor's element indices, since index i pairs with the
	 * i-th serializer.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(
			StringSerializer,
			StringSerializer,
			BooleanSerializer,
			RectSlot.serializer().nullable,
			IntSizeSerializer.nullable,
			FileWithUri.serializer().nullable,
			FileWithUri.serializer().nullable,
			FileWithUri.serializer().nullable
		)
	}

	override fun deserialize(decoder: Decoder): PhotoFrame {
		val descriptor = descriptor
		val inputStream = decoder.beginStructure(descriptor)
		var slot1: Int
		// Bit n is set when element n is decoded. Bits 8 through 128 record the optional fields,
		// but only the low three bits (mask 7) are checked later.
		var loadFlags = 0
		var slot2 = null as String?
		var slot3 = null as String?
		var slot4 = false
		var slot5 = null as RectSlot?
		var slot6 = null as IntSize?
		var slot7 = null as FileWithUri?
		var slot8 = null as FileWithUri?
		var slot9 = null as FileWithUri?
		var running = true
		while (true) {
			if (running) {
				slot1 = inputStream.decodeElementIndex(descriptor)
				// Index -1 from decodeElementIndex ends the structure; the loop then makes one
				// more pass that breaks.
				if (slot1 == -1) {
					running = false
					continue
				}
			} else {
				break
			}
			if (slot1 == 0) {
				slot2 = inputStream.decodeStringElement(descriptor, 0)
				loadFlags = loadFlags or 1
			} else if (slot1 == 1) {
				slot3 = inputStream.decodeStringElement(descriptor, 1)
				loadFlags = loadFlags or 2
			} else if (slot1 == 2) {
				slot4 = inputStream.decodeBooleanElement(descriptor, 2)
				loadFlags = loadFlags or 4
			} else if (slot1 == 3) {
				// The current slot value is passed as the previous value, so a repeated index
				// hands the decoder what was read before.
				slot5 = inputStream.decodeNullableSerializableElement(descriptor, 3, RectSlot.serializer(), slot5) as RectSlot?
				loadFlags = loadFlags or 8
			} else if (slot1 == 4) {
				slot6 = inputStream.decodeNullableSerializableElement(descriptor, 4, IntSizeSerializer, slot6) as IntSize?
				loadFlags = loadFlags or 16
			} else if (slot1 == 5) {
				slot7 = inputStream.decodeNullableSerializableElement(descriptor, 5, FileWithUri.serializer(), slot7) as FileWithUri?
				loadFlags = loadFlags or 32
			} else if (slot1 == 6) {
				slot8 = inputStream.decodeNullableSerializableElement(descriptor, 6, FileWithUri.serializer(), slot8) as FileWithUri?
				loadFlags = loadFlags or 64
			} else if (slot1 == 7) {
				slot9 = inputStream.decodeNullableSerializableElement(descriptor, 7, FileWithUri.serializer(), slot9) as FileWithUri?
				loadFlags = loadFlags or 128
			} else {
				throw UnknownFieldException(slot1)
			}
		}
		// For example, input holding only id and isVip gives loadFlags 5. Since 5 and 7 is 5, not
		// 7, the missing uri is reported before any !! below can fail.
		inputStream.endStructure(descriptor)
		// 检查必需字段是否已赋值
		if (7 != (loadFlags and 7)) {
			// 初始化失败，处理缺失字段
			throwMissingFieldException(loadFlags, 7, this.descriptor)
		}
		// The !! on id and uri cannot trip, because the mask check above ensures both were
		// decoded.
		return PhotoFrame(
			slot2!!,
			slot3!!,
			slot4,
			slot5,
			slot6,
			slot7,
			slot8,
			slot9
		)
	}

	override fun serialize(encoder: Encoder, value: PhotoFrame) {
		val descriptor = descriptor
		val outputStream = encoder.beginStructure(descriptor)
		outputStream.encodeStringElement(descriptor, 0, value.id)
		outputStream.encodeStringElement(descriptor, 1, value.uri)
		outputStream.encodeBooleanElement(descriptor, 2, value.isVip)
		// An optional field is written when it is non-null, and also when it is null if the
		// encoder asks for defaults, since null is its default. With an encoder that skips
		// defaults, a null field is left out entirely.
		if (outputStream.shouldEncodeElementDefault(this.descriptor, 3) || value.rectSlot != null) {
			outputStream.encodeNullableSerializableElement(descriptor, 3, RectSlot.serializer(), value.rectSlot)
		}
		if (outputStream.shouldEncodeElementDefault(this.descriptor, 4) || value.frameSize != null) {
			outputStream.encodeNullableSerializableElement(descriptor, 4, IntSizeSerializer, value.frameSize)
		}
		if (outputStream.shouldEncodeElementDefault(this.descriptor, 5) || value.frameOrigin != null) {
			outputStream.encodeNullableSerializableElement(descriptor, 5, FileWithUri.serializer(), value.frameOrigin)
		}
		if (outputStream.shouldEncodeElementDefault(this.descriptor, 6) || value.frameMedium != null) {
			outputStream.encodeNullableSerializableElement(descriptor, 6, FileWithUri.serializer(), value.frameMedium)
		}
		if (outputStream.shouldEncodeElementDefault(this.descriptor, 7) || value.frameSmall != null) {
			outputStream.encodeNullableSerializableElement(descriptor, 7, FileWithUri.serializer(), value.frameSmall)
		}
		outputStream.endStructure(descriptor)
	}
}
