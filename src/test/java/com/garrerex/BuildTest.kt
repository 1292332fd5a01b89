/*
 * Tests the build's output through the app context. The first test looks up a hand style's icon
 * ids in IconCatalog and checks that they equal the generated R constants and resolve to their
 * resource entry name and to a drawable, and that the app name string reads Widgets. The second
 * writes a ClockAnalogM3Data with non-default flip and border and a null initAsset to a Parcel and
 * reads back an equal object.
 */
package com.garrerex

import android.content.Context
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.ClockBg
import clock.material3.bean.DarkLight
import clock.material3.bean.HandStyle
import clock.material3.bean.IconCatalog
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import com.garrerex.host.AppTestRunner

/** Fails when the build's class path (AARs, Kotlin and Java) or its resource step (aapt, R, public ids) breaks. */
@RunWith(AppTestRunner::class)
class BuildTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun numericDrawableIdsOfTheCodeResolveThroughR() {
        val icons = IconCatalog.iconsByKey[HandStyle("e16e77e0")]!!
        assertEquals(R.drawable.ic_m3_hand_e16e77e0_0, icons[0])
        assertEquals("ic_m3_hand_e16e77e0_0", context.resources.getResourceEntryName(icons[0]))
        assertNotNull(context.getDrawable(icons[2]))
        assertEquals("Widgets", context.getString(R.string.app_name))
    }

    @Test
    fun clockDataSurvivesAParcel() {
        val data = ClockAnalogM3Data(
            Palette.create(200, DarkLight.DARK, 0.5), HandStyle("1f7dcf53"), ClockBg.LAZY_GROUPS.value[1],
            M3AnalogDial.C6DD8001, flip = true, border = false, initAsset = null,
        )
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Rewind before reading, since the Parcel's position sits after the written data.
        parcel.setDataPosition(0)
        assertEquals(data, ClockAnalogM3Data.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
