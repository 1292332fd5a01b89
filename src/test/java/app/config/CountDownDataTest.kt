/*
 * Checks CountDownData and CountDownDataMini around their palette. withValues swaps only the
 * palette, and values reads it back. The JSON serializer and the Parcel form both rebuild an equal
 * countdown. JSON that lacks the palette is rejected with MissingFieldException, and so is paywall
 * remote config that lacks its freeTrial flag.
 */
package app.config

import android.os.Parcel
import app.config.paywall.PaywallConfig
import app.config.paywall.RConfigPaywallSerializer
import app.data.TwoTonePalette
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

@RunWith(AppTestRunner::class)
class CountDownDataTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets this fixture fresh
     * with the three-colour palette.
     */
    private val data = CountDownData(ProgressBarType("b1"), TwoTonePalette.colorsSize3)

    @Test
    fun settingsSwapOnlyThePalette() {
        val other = TwoTonePalette.fromColors(listOf(9, 8))
        // Only the palette may differ between the two sides, so the progress bar type b1 must
        // carry over unchanged.
        assertEquals(CountDownData(ProgressBarType("b1"), other), data.withValues(other))
        // values is the palette itself, so values and withValues act as a get and set pair over
        // the same field.
        assertEquals(data.palette, data.values)
        val mini = CountDownDataMini(CountDownUnit.MONTH, other)
        assertEquals(mini.copy(palette = data.palette), mini.withValues(data.palette))
    }

    @Test
    fun serializedAndParcelledFormsRoundTrip() {
        assertEquals(data, Json.decodeFromString(CountDownDataSerializer, Json.encodeToString(CountDownDataSerializer, data)))
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(CountDownDataSerializer, """{"progressBarType":"b1"}""")
        }
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // writeToParcel leaves the position at the end of what it wrote, so it is rewound to 0
        // before CREATOR reads, or the read would start past the data.
        parcel.setDataPosition(0)
        assertEquals(data, CountDownData.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }

    @Test
    fun paywallFlagIsRequiredInRemoteConfig() {
        assertEquals(false, Json.decodeFromString(RConfigPaywallSerializer, """{"freeTrial":false}""").freeTrial)
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(RConfigPaywallSerializer, "{}") }
    }
}
