package app.preference

import le.a_2
import le.j_2
import app.codec.c_2
import app.codec.d_2
import pe.C_2
import pe.K_2
import pe.P_2
import pe.d0

object PreferenceRateDisplayDataSerializer : C_2<PreferenceRateDisplayData> {
    /**
     * Seven elements at indexes 0 to 6, each flagged false, unlike the other serializers; the
     * order must match childSerializers and both methods.
     */
    override val descriptor: ne.g_2 = d0(
        "com.garrerex.preference.PreferenceRateDisplayData",
        this,
        7
    ).apply {
        j("cardLastDisplayTime", false)
        j("cardDailyDisplayCount", false)
        j("cardTotalDisplayCount", false)
        j("dialogLastDisplayTime", false)
        j("dialogDailyDisplayCount", false)
        j("dialogTotalDisplayCount", false)
        j("eventReached", false)
    }

    override fun childSerializers(): Array<a_2<*>> = arrayOf(
        P_2.a,
        K_2.a,
        K_2.a,
        P_2.a,
        K_2.a,
        K_2.a,
        pe.g_2.a
    )

    override fun deserialize(decoder: c_2): PreferenceRateDisplayData {
        val desc = descriptor
        val input = decoder.b(desc)
        // Locals start at zero and false, so an element missing from the input decodes to those
        // values.
        var cardLastDisplayTime = 0L
        var cardDailyDisplayCount = 0
        var cardTotalDisplayCount = 0
        var dialogLastDisplayTime = 0L
        var dialogDailyDisplayCount = 0
        var dialogTotalDisplayCount = 0
        var eventReached = false

        var loop = true
        while (loop) {
            // -1 ends the loop; any index outside 0 to 6 throws.
            when (val i = input.p(desc)) {
                -1 -> loop = false
                0 -> cardLastDisplayTime = input.B(desc, 0)
                1 -> cardDailyDisplayCount = input.g(desc, 1)
                2 -> cardTotalDisplayCount = input.g(desc, 2)
                3 -> dialogLastDisplayTime = input.B(desc, 3)
                4 -> dialogDailyDisplayCount = input.g(desc, 4)
                5 -> dialogTotalDisplayCount = input.g(desc, 5)
                6 -> eventReached = input.D(desc, 6)
                else -> throw j_2(i)
            }
        }
        input.c(desc)

        return PreferenceRateDisplayData(
            cardLastDisplayTime, cardDailyDisplayCount, cardTotalDisplayCount,
            dialogLastDisplayTime, dialogDailyDisplayCount, dialogTotalDisplayCount, eventReached
        )
    }

    override fun serialize(encoder: d_2, value: PreferenceRateDisplayData) {
        val desc = descriptor
        val output = encoder.b(desc)

        // All seven fields are written on every call with no default check. Note e takes the index
        // first and the descriptor last, unlike k and f.
        output.k(desc, 0, value.cardLastDisplayTime)
        output.e(1, value.cardDailyDisplayCount, desc)
        output.e(2, value.cardTotalDisplayCount, desc)
        output.k(desc, 3, value.dialogLastDisplayTime)
        output.e(4, value.dialogDailyDisplayCount, desc)
        output.e(5, value.dialogTotalDisplayCount, desc)
        output.f(desc, 6, value.eventReached)

        output.c(desc)
    }
}
