/*
 * Serializes VipPaywall as a structure with one optional string field, "from", whose default is
 * "unknown". Decoding loops over the element indices the decoder reports, records the fields it
 * reads in a bit mask, and then builds the value. Encoding writes the field unless it equals the
 * default and the format does not ask for defaults.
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

@OptIn(InternalSerializationApi::class)
internal object VipPaywallSerializer : GeneratedSerializer<VipPaywall> {
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garrerex.app.CommonNavRoute.VipPaywall", this, 1).also {
        it.addElement(name = "from", isOptional = true)
      }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  override fun deserialize(decoder: Decoder): VipPaywall {
    val compositeDecoder = decoder.beginStructure(descriptor)
    var decodeDone = false
    var from: String? = null
    var bitMask0 = 0
    // Reading index 0 sets bit 1 of bitMask0, and any index other than 0 or DECODE_DONE throws
    // UnknownFieldException. An empty structure leaves the mask at 0, so it decodes to
    // VipPaywall("unknown").
    while (!decodeDone) {
      @Suppress("NAME_SHADOWING")
      val index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> decodeDone = true
        0 -> {
          from = compositeDecoder.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 0x00000001
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // an absent "from" falls back to its default
    return VipPaywall(from = if ((bitMask0 and 0x00000001) == 0) "unknown" else from!!)
  }

  override fun serialize(encoder: Encoder, `value`: VipPaywall) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // VipPaywall("unknown") is written as an empty structure unless defaults are requested, and it
    // reads back as "unknown"; VipPaywall("home") always writes from.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || `value`.from != "unknown") {
      compositeEncoder.encodeStringElement(descriptor, 0, `value`.from)
    }
    compositeEncoder.endStructure(descriptor)
  }
}
