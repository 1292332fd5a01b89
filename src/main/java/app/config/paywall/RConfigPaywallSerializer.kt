/*
 * Converts PaywallConfig to and from a structure with the single boolean element "freeTrial".
 * serialize writes that element from value.freeTrial. deserialize reads elements until the decoder
 * reports -1, then passes PaywallConfig a seen-mask along with the value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config.paywall

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RConfigPaywallSerializer : GeneratedSerializer<PaywallConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.remoteconfig.bean.RConfigPaywall", this, 1).apply {
            addElement("freeTrial", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): PaywallConfig {
        val descriptor = descriptor
        val from = decoder.beginStructure(descriptor)
        var freeTrial = false
        // z keeps the loop running. i becomes 1 once index 0 has been read, so input without
        // freeTrial yields PaywallConfig(0, false).
        var z = true
        var i = 0
        while (z) {
            val ui = from.decodeElementIndex(descriptor)
            if (ui == -1) {
                z = false
            } else if (ui != 0) {
                // Any index other than 0 or -1 is rejected with UnknownFieldException instead of
                // being skipped.
                throw UnknownFieldException(ui)
            } else {
                // If freeTrial appears more than once, each read overwrites the last, so the final
                // value wins.
                freeTrial = from.decodeBooleanElement(descriptor, 0)
                i = 1
            }
        }
        from.endStructure(descriptor)
        return PaywallConfig(i, freeTrial)
    }

    override fun serialize(encoder: Encoder, value: PaywallConfig) {
        val descriptor = descriptor
        val to = encoder.beginStructure(descriptor)
        to.encodeBooleanElement(descriptor, 0, value.freeTrial)
        to.endStructure(descriptor)
    }
}
