/*
 * Serializes Preference through the kotlinx.serialization element API, with eight elements.
 * deserialize reads elements in any order, marks each one seen as a bit in a mask, and fills the
 * missing ones from a default Preference. serialize skips any element equal to the default it
 * checks, unless the format asks to encode defaults. So those checked defaults must equal
 * Preference()'s, or a skipped value reads back as a different one. The file-level Suppress is
 * what lets it use the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Element indices 0 to 7 must match childSerializers, the constructor order in deserialize, and
 * the checks in serialize.
 */
object PreferenceSerializer : GeneratedSerializer<Preference> {

    /**
     * Passing true to addElement marks the element optional, so decoders accept input that leaves
     * it out.
     */
    override
    val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garrerex.preference.Preference", this, 8)
            .apply {
                addElement("darkMode", true)
                addElement("homeRenderingRealTime", true)
                addElement("fontScale", true)
                addElement("debug", true)
                addElement("fineTune", true)
                addElement("preferenceVip", true)
                addElement("rateDisplayData", true)
                addElement("needClearCacheTimes", true)
            }

    /**
     * Listed in element order. Slot 4 is the nullable Boolean for fineTune, and every other slot
     * is non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            DarkModeSerializer.INSTANCE,
            BooleanSerializer,
            FloatSerializer,
            PreferenceDebugSerializer,
            BooleanSerializer.nullable,
            PreferenceVipSerializer,
            PreferenceRateDisplayDataSerializer,
            IntSerializer
        )
    }

    override fun deserialize(decoder: Decoder): Preference {

        // flag ends the loop on DECODE_DONE. index is a bit mask of the elements seen, with bit n
        // for element n.
        var flag = true
        var index = 0

        // These are placeholders: a value is used in the result only if its bit is set in index.
        var darkMode: DarkMode? = null
        var homeRenderingRealTime: Boolean = false
        var fontScale: Float = 0f
        var debug: PreferenceDebug? = null
        var fineTune: Boolean? = null
        var preferenceVip: PreferenceVip? = null
        var rateDisplayData: PreferenceRateDisplayData? = null
        var needClearCacheTimes: Int = 0

        with(decoder.beginStructure(descriptor)) {
            while (flag) {
                // Elements come in the order the input holds them. A repeated element overwrites
                // the earlier value, and that value is passed in as the old one. Any index outside
                // 0 to 7 throws UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> flag = false
                    0 -> {
                        darkMode = decodeSerializableElement(
                            descriptor, i, DarkModeSerializer.INSTANCE as KSerializer<DarkMode>, darkMode
                        )
                        index = index or 0b1
                    }
                    1 -> {
                        homeRenderingRealTime = decodeBooleanElement(descriptor, i)
                        index = index or 0b10
                    }
                    2 -> {
                        fontScale = decodeFloatElement(descriptor, i)
                        index = index or 0b100
                    }
                    3 -> {
                        debug = decodeSerializableElement(
                            descriptor, i, PreferenceDebugSerializer, debug
                        )
                        index = index or 0b1000
                    }
                    4 -> {
                        fineTune = decodeNullableSerializableElement(
                            descriptor, i, BooleanSerializer, fineTune
                        )
                        index = index or 0b1_0000
                    }
                    5 -> {
                        preferenceVip = decodeSerializableElement(
                            descriptor, i, PreferenceVipSerializer, preferenceVip
                        )
                        index = index or 0b10_0000
                    }
                    6 -> {
                        rateDisplayData = decodeSerializableElement(
                            descriptor, i, PreferenceRateDisplayDataSerializer, rateDisplayData
                        )
                        index = index or 0b100_0000
                    }
                    7 -> {
                        needClearCacheTimes = decodeIntElement(descriptor, i)
                        index = index or 0b1000_0000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
        }

        // Elements missing from the input keep their default values.
        val defaults = Preference()
        // Example: input holding only fontScale 1.5 leaves index at 0b100, so fontScale becomes
        // 1.5 and the other seven come from defaults. Each !! sits behind a set bit, which means
        // that variable was assigned a decoded value.
        return Preference(
            if (index and 0b1 != 0) darkMode!! else defaults.darkMode,
            if (index and 0b10 != 0) homeRenderingRealTime else defaults.homeRenderingRealTime,
            if (index and 0b100 != 0) fontScale else defaults.fontScale,
            if (index and 0b1000 != 0) debug!! else defaults.debug,
            if (index and 0b1_0000 != 0) fineTune else defaults.fineTune,
            if (index and 0b10_0000 != 0) preferenceVip!! else defaults.preferenceVip,
            if (index and 0b100_0000 != 0) rateDisplayData!! else defaults.rateDisplayData,
            if (index and 0b1000_0000 != 0) needClearCacheTimes else defaults.needClearCacheTimes
        )
    }

    /**
     * Each element is written only if the format encodes defaults or the value differs from the
     * default checked in its condition.
     */
    override fun serialize(encoder: Encoder, value: Preference) {
        with(encoder.beginStructure(descriptor)) {
            with(value) {
                // darkMode counts as default when its value is 0.
                if (shouldEncodeElementDefault(descriptor, 0) || darkMode.value != 0) {
                    encodeSerializableElement(
                        descriptor, 0, DarkModeSerializer.INSTANCE as KSerializer<DarkMode>, darkMode
                    )
                }

                // Only true is written by default; false is omitted and read back as
                // defaults.homeRenderingRealTime.
                if (shouldEncodeElementDefault(descriptor, 1) || homeRenderingRealTime) {
                    encodeBooleanElement(
                        descriptor,
                        1,
                        homeRenderingRealTime
                    )
                }
                // Only a fontScale of exactly 1f is omitted; any other value, even 1.0001f, is
                // written.
                if (shouldEncodeElementDefault(descriptor, 2) || fontScale != 1f) {
                    encodeFloatElement(descriptor, 2, fontScale)
                }

                if (shouldEncodeElementDefault(descriptor, 3) || debug != PreferenceDebug()) {
                    encodeSerializableElement(descriptor, 3, PreferenceDebugSerializer, debug)
                }


                // A null fineTune is omitted, so this element appears only when it holds true or
                // false.
                if (shouldEncodeElementDefault(descriptor, 4) || fineTune != null) {
                    encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, fineTune)
                }

                if (shouldEncodeElementDefault(descriptor, 5) || preferenceVip != PreferenceVip()) {
                    encodeSerializableElement(
                        descriptor, 5, PreferenceVipSerializer, preferenceVip
                    )
                }

                // Compared against a value built field by field from zeros and false.
                if (shouldEncodeElementDefault(descriptor, 6) || rateDisplayData != PreferenceRateDisplayData(0L, 0, 0, 0L, 0, 0, false)) {
                    encodeSerializableElement(
                        descriptor, 6, PreferenceRateDisplayDataSerializer, rateDisplayData
                    )
                }

                if (shouldEncodeElementDefault(descriptor, 7) || needClearCacheTimes != 0) {
                    encodeIntElement(descriptor, 7, needClearCacheTimes)
                }
            }
            // endStructure closes the object and must follow all element writes.
            endStructure(descriptor)
        }
    }


}
