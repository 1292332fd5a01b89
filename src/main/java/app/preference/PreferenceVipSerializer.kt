package app.preference

import le.a_2
import le.j_2
import app.codec.c_2
import app.codec.d_2
import pe.C_2
import pe.P_2
import pe.d0

object PreferenceVipSerializer : C_2<PreferenceVip> {
    /**
     * Three elements at indexes 0 to 2; the order must match childSerializers, the decode branches
     * and the writes.
     */
    override val descriptor: ne.g_2 = d0(
        "com.garrerex.preference.PreferenceVip",
        this,
        3
    ).apply {
        j("paywallShown", true)
        j("forceShowPaywall", true)
        j("lastPaywallDisplayTime", true)
    }

    override fun childSerializers(): Array<a_2<*>> = arrayOf(
        pe.g_2.a, pe.g_2.a, P_2.a
    )

    override fun deserialize(decoder: c_2): PreferenceVip {
        val desc = descriptor
        val input = decoder.b(desc)
        var paywallShown = false
        var forceShowPaywall = false
        // Missing elements decode to false and 0L, the same values serialize leaves out, so a
        // round trip keeps them.
        var lastPaywallDisplayTime = 0L
        var loop = true
        while (loop) {
            when (val i = input.p(desc)) {
                -1 -> loop = false
                0 -> paywallShown = input.D(desc, 0)
                1 -> forceShowPaywall = input.D(desc, 1)
                2 -> lastPaywallDisplayTime = input.B(desc, 2)
                else -> throw j_2(i)
            }
        }
        input.c(desc)
        return PreferenceVip(paywallShown, forceShowPaywall, lastPaywallDisplayTime)
    }

    override fun serialize(encoder: d_2, value: PreferenceVip) {
        val desc = descriptor
        val output = encoder.b(desc)
        // An element is written when the output asks for defaults or the value differs from its default
        if (output.s(desc) || value.paywallShown) output.f(desc, 0, value.paywallShown)
        if (output.s(desc) || value.forceShowPaywall) output.f(desc, 1, value.forceShowPaywall)
        // A lastPaywallDisplayTime of 0L counts as the default.
        if (output.s(desc) || value.lastPaywallDisplayTime != 0L) output.k(desc, 2, value.lastPaywallDisplayTime)
        output.c(desc)
    }
}
