/*
 * Exercises PreferenceSerializer with the default kotlinx Json instance. A default Preference
 * encodes to an empty object, changed fields round-trip, and missing nested counts decode as zero.
 * A VIP update through VipStatusUpdateContinuation changes only the VIP fields.
 */
package app.preference

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class PreferenceSerializerTest {
    private val json = Json

    @Test
    fun defaultsAreLeftOutAndReadBack() {
        // Default Json omits default values, so an all-default Preference writes "{}", and reading
        // "{}" must restore every default.
        assertEquals("{}", json.encodeToString(PreferenceSerializer, Preference()))
        assertEquals(Preference(), json.decodeFromString(PreferenceSerializer, "{}"))
    }

    @Test
    fun changedValuesRoundTrip() {
        val preference = Preference(
            darkMode = DarkMode(2), fontScale = 1.5f, fineTune = false,
            debug = PreferenceDebug(widgetDebug = true, apiEnv = "test"),
            preferenceVip = PreferenceVip(true, false, 7L),
            rateDisplayData = PreferenceRateDisplayData(1L, 2, 3, 4L, 5, 6, true),
        )
        // Default Json writes no spaces, so the check below can look for the exact substring
        // "darkMode":2, and its lambda prints the whole text on failure.
        val text = json.encodeToString(PreferenceSerializer, preference)
        // DarkMode is written as its bare int
        assert(text.contains("\"darkMode\":2")) { text }
        assertEquals(preference, json.decodeFromString(PreferenceSerializer, text))
    }

    @Test
    fun rateDisplayDataReadsMissingCountsAsZero() {
        // Only the time 9 and the flag are given. Every absent count decodes to 0, and the other
        // time field decodes to 0L.
        val read = json.decodeFromString(PreferenceSerializer, """{"rateDisplayData":{"cardLastDisplayTime":9,"eventReached":true}}""")
        assertEquals(PreferenceRateDisplayData(9L, 0, 0, 0L, 0, 0, true), read.rateDisplayData)
    }

    @Test
    fun vipUpdateKeepsTheOtherFields() {
        val before = Preference(darkMode = DarkMode(1), preferenceVip = PreferenceVip(false, true, 0L))
        // invoke is called with a null continuation and its result is cast to Preference. The
        // first assert copies the new VIP value onto the old Preference, so it fails if any other
        // field changed.
        val after = VipStatusUpdateContinuation(2, null).invoke(before, null) as Preference
        assertEquals(before.copy(preferenceVip = after.preferenceVip), after)
        assertEquals(true, after.preferenceVip.paywallShown)
        assertEquals(true, after.preferenceVip.forceShowPaywall)
    }
}
