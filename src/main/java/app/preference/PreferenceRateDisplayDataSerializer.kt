/*
 * Converts PreferenceRateDisplayData to and from a kotlinx.serialization format. There are seven
 * indexed elements: the card's last display time, daily count and total count, then the same three
 * for the dialog at indices 3 to 5, and finally eventReached. Unlike the debug and VIP
 * serializers, the descriptor marks every element as required, and serialize writes all seven with
 * no default check. Deserialize still starts each value at zero or false and overwrites only the
 * ones the decoder reports.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PreferenceRateDisplayDataSerializer : GeneratedSerializer<PreferenceRateDisplayData> {
    /**
     * The count of 7 must equal the number of addElement calls and the size of childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.garrerex.preference.PreferenceRateDisplayData",
        this,
        7
    ).apply {
        // The false flag marks each element as non-optional in the descriptor, and formats can
        // read this through isElementOptional.
        addElement("cardLastDisplayTime", false)
        addElement("cardDailyDisplayCount", false)
        addElement("cardTotalDisplayCount", false)
        addElement("dialogLastDisplayTime", false)
        addElement("dialogDailyDisplayCount", false)
        addElement("dialogTotalDisplayCount", false)
        addElement("eventReached", false)
    }

    /**
     * Types by index are Long, Int, Int, Long, Int, Int, Boolean, and the two Longs sit at the
     * time indices 0 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        IntSerializer,
        IntSerializer,
        LongSerializer,
        IntSerializer,
        IntSerializer,
        BooleanSerializer
    )

    override fun deserialize(decoder: Decoder): PreferenceRateDisplayData {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // These start values are kept for any element the input does not contain, because nothing
        // below checks which indices were seen.
        var cardLastDisplayTime = 0L
        var cardDailyDisplayCount = 0
        var cardTotalDisplayCount = 0
        var dialogLastDisplayTime = 0L
        var dialogDailyDisplayCount = 0
        var dialogTotalDisplayCount = 0
        var eventReached = false

        var loop = true
        while (loop) {
            // The loop runs until -1, and any index outside 0 to 6 throws UnknownFieldException.
            when (val i = input.decodeElementIndex(desc)) {
                -1 -> loop = false
                0 -> cardLastDisplayTime = input.decodeLongElement(desc, 0)
                1 -> cardDailyDisplayCount = input.decodeIntElement(desc, 1)
                2 -> cardTotalDisplayCount = input.decodeIntElement(desc, 2)
                3 -> dialogLastDisplayTime = input.decodeLongElement(desc, 3)
                4 -> dialogDailyDisplayCount = input.decodeIntElement(desc, 4)
                5 -> dialogTotalDisplayCount = input.decodeIntElement(desc, 5)
                6 -> eventReached = input.decodeBooleanElement(desc, 6)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(desc)

        // The order here must match the constructor's parameter order. A card/dialog swap would
        // compile, because their types line up.
        return PreferenceRateDisplayData(
            cardLastDisplayTime, cardDailyDisplayCount, cardTotalDisplayCount,
            dialogLastDisplayTime, dialogDailyDisplayCount, dialogTotalDisplayCount, eventReached
        )
    }

    override fun serialize(encoder: Encoder, value: PreferenceRateDisplayData) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        // All seven fields are written on every call with no default check.
        output.encodeLongElement(desc, 0, value.cardLastDisplayTime)
        output.encodeIntElement(desc, 1, value.cardDailyDisplayCount)
        output.encodeIntElement(desc, 2, value.cardTotalDisplayCount)
        // Indices 3 to 5 repeat the card group's Long, Int, Int layout for the dialog.
        output.encodeLongElement(desc, 3, value.dialogLastDisplayTime)
        output.encodeIntElement(desc, 4, value.dialogDailyDisplayCount)
        output.encodeIntElement(desc, 5, value.dialogTotalDisplayCount)
        output.encodeBooleanElement(desc, 6, value.eventReached)

        output.endStructure(desc)
    }
}
