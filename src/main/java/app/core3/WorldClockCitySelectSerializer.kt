/*
 * Serializes WorldClockCitySelect as a two-field structure: resultKey is required, and selectedKey
 * is optional with a default of "-1". Decoding records each field it reads in a bit mask, fails if
 * resultKey was never seen, and fills a missing selectedKey with the default. Encoding always
 * writes resultKey and omits selectedKey when it equals "-1", unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object WorldClockCitySelectSerializer : GeneratedSerializer<WorldClockCitySelect> {
  /**
   * The order of the elements fixes their indices: 0 is resultKey and 1 is selectedKey. The mask
   * bits, the decode branches and the encode calls all rely on these indices.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garrerex.app.CommonNavRoute.WorldClockCitySelect", this, 2).also {
        it.addElement(name = "resultKey", isOptional = false)
        it.addElement(name = "selectedKey", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(),
      String.serializer())

  override fun deserialize(decoder: Decoder): WorldClockCitySelect {
    val compositeDecoder = decoder.beginStructure(descriptor)
    var decodeDone = false
    var resultKey: String? = null
    var selectedKey: String? = null
    var bitMask0 = 0
    // Fields may arrive in any order. Bit 1 marks resultKey and bit 2 marks selectedKey, and any
    // index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
    while (!decodeDone) {
      @Suppress("NAME_SHADOWING")
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> decodeDone = true
        0 -> {
          resultKey = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x00000001
        }
        1 -> {
          selectedKey = compositeDecoder.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 0x00000002
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // "resultKey" is required
    if ((bitMask0 and 0x00000001) != 0x00000001) {
      // For {"selectedKey":"3"} the mask is 2, and 2 and 1 gives 0, so this throws with resultKey
      // reported as missing.
      throwMissingFieldException(bitMask0, 0x00000001, descriptor)
    }
    // For {"resultKey":"a"} the mask is 1, so selectedKey stays null and becomes "-1".
    return WorldClockCitySelect(resultKey = resultKey!!, selectedKey = selectedKey ?: "-1")
  }

  override fun serialize(encoder: Encoder, `value`: WorldClockCitySelect) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, `value`.resultKey)
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || `value`.selectedKey != "-1") {
      compositeEncoder.encodeStringElement(descriptor, 1, `value`.selectedKey)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
