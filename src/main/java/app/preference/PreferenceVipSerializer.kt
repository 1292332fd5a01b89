/*
 * Converts PreferenceVip to and from a kotlinx.serialization format, using three optional
 * elements: two Booleans and a Long display time. Deserialize starts from false, false and 0L and
 * overwrites only the elements the decoder reports. Serialize writes an element only when the
 * format asks for defaults or when the value differs from that starting value. This means a
 * decoded-then-encoded default PreferenceVip produces an empty structure under formats that skip
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PreferenceVipSerializer : GeneratedSerializer<PreferenceVip> {
    /**
     * The element count of 3 must match the addElement calls and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garrerex.preference.PreferenceVip",
        this,
        3
    ).apply {
        // The true flag marks each element as optional, so the descriptor agrees with the
        // skip-if-default logic in serialize.
        addElement("paywallShown", true)
        addElement("forceShowPaywall", true)
        addElement("lastPaywallDisplayTime", true)
    }

    /**
     * Index order is Boolean, Boolean, Long.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer, BooleanSerializer, LongSerializer
    )

    override fun deserialize(decoder: Decoder): PreferenceVip {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var paywallShown = false
        var forceShowPaywall = false
        // 0L is treated as the default here and in serialize's comparison, so the two must stay
        // equal.
        var lastPaywallDisplayTime = 0L
        var loop = true
        while (loop) {
            // For input holding only lastPaywallDisplayTime, index 2 is read and then -1, so both
            // flags stay false.
            when (val i = input.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> paywallShown = input.decodeBooleanElement(desc, 0)
                1 -> forceShowPaywall = input.decodeBooleanElement(desc, 1)
                2 -> lastPaywallDisplayTime = input.decodeLongElement(desc, 2)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)
        // The arguments follow constructor order, which matches descriptor indices 0 to 2.
        return PreferenceVip(paywallShown, forceShowPaywall, lastPaywallDisplayTime)
    }

    override fun serialize(encoder: Encoder, value: PreferenceVip) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // An element is written when the output asks for defaults or the value differs from its default
        if (output.shouldEncodeElementDefault(desc, 0) || value.paywallShown) output.encodeBooleanElement(desc, 0, value.paywallShown)
        if (output.shouldEncodeElementDefault(desc, 1) || value.forceShowPaywall) output.encodeBooleanElement(desc, 1, value.forceShowPaywall)
        // A nonzero time is always written, while 0L is written only when the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(desc, 2) || value.lastPaywallDisplayTime != 0L) output.encodeLongElement(desc, 2, value.lastPaywallDisplayTime)
        output.endStructure(desc)
    }
}
