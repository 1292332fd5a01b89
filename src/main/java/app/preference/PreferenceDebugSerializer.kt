package app.preference

import le.a_2
import le.j_2
import app.codec.c_2
import app.codec.d_2
import pe.C_2
import pe.d0
import pe.q0_2

object PreferenceDebugSerializer : C_2<PreferenceDebug> {
    /**
     * Five elements at indexes 0 to 4; this order must stay in step with childSerializers and both
     * methods.
     */
    override val descriptor: ne.g_2 = d0(
        "com.garrerex.preference.PreferenceDebug",
        this,
        5
    ).apply {
        j("widgetDebug", true)
        j("displayFPS", true)
        j("forceShowAd", true)
        j("apiEnv", true)
        j("labShortcut", true)
    }

    override fun childSerializers(): Array<a_2<*>> = arrayOf(
        pe.g_2.a, pe.g_2.a, pe.g_2.a, q0_2.a, pe.g_2.a
    )

    override fun deserialize(decoder: c_2): PreferenceDebug {
        val desc = descriptor
        val input = decoder.b(desc)
        var widgetDebug = false
        var displayFPS = false
        var forceShowAd = false
        // apiEnv stays null until element 3 arrives; the constructor call below turns a missing
        // value into the empty default.
        var apiEnv: String? = null
        var labShortcut = false
        var loop = true
        while (loop) {
            // The loop ends on -1, and any index other than 0 to 4 throws instead of being
            // skipped.
            when (val i = input.p(desc)) {
                -1 -> loop = false
                0 -> widgetDebug = input.D(desc, 0)
                1 -> displayFPS = input.D(desc, 1)
                2 -> forceShowAd = input.D(desc, 2)
                3 -> apiEnv = input.h(desc, 3)
                4 -> labShortcut = input.D(desc, 4)
                else -> throw j_2(i)
            }
        }
        input.c(desc)
        return PreferenceDebug(widgetDebug, displayFPS, forceShowAd, apiEnv ?: "", labShortcut)
    }

    override fun serialize(encoder: d_2, value: PreferenceDebug) {
        val desc = descriptor
        val output = encoder.b(desc)
        // An element is written when the output asks for defaults or the value differs from its default
        if (output.s(desc) || value.widgetDebug) output.f(desc, 0, value.widgetDebug)
        if (output.s(desc) || value.displayFPS) output.f(desc, 1, value.displayFPS)
        if (output.s(desc) || value.forceShowAd) output.f(desc, 2, value.forceShowAd)
        // apiEnv is left out only when empty, which is the same value restored on read.
        if (output.s(desc) || value.apiEnv != "") output.z(desc, 3, value.apiEnv)
        if (output.s(desc) || value.labShortcut) output.f(desc, 4, value.labShortcut)
        output.c(desc)
    }
}
