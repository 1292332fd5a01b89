package deviceinfo

import android.os.Parcel
import app.data.TwoTonePalette
import app.widget7.ConfigRendererObj
import app.widget7.ConfigWidgetDefinition
import app.widget7.WidgetData
import json.JsonConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import valvarex.bean.ValvaRexPalette

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    private val palette = ValvaRexPalette(hue = 0.0, alpha = 1.0, backgroundColor = 1, contentColor = 2, rollerColor = 3)

    @Test
    fun storedVersionZeroIsUpgradedByTypeThroughTheConverter() {
        val definition = ConfigWidgetDefinition("d", DeviceInfo::class, ConfigRendererObj("d"), labelProvider = { 1 }, previewRenderer = null)
        @Suppress("UNCHECKED_CAST")
        val convert = definition.converter as (String, Long) -> WidgetData
        fun upgrade(type: String) = convert(
            JsonConfig.json.encodeToString(DeviceInfoVersion0.serializer(), DeviceInfoVersion0(palette, type, null)), 0,
        ) as DeviceInfo
        assertEquals(listOf(1, 2, 2), upgrade("M_S").palette.colors)
        assertEquals(6, upgrade("935c8038").palette.colorsSize)
        assertEquals(listOf(1, 2, 3), upgrade("STORAGE_02").palette.colors)
        // upgraded data always carries an info list
        assertEquals(ArrayList<String>(), upgrade("STORAGE_02").info)
    }

    @Test
    fun defaultTypeAndNullInfoAreLeftOutAndParcelsRoundTrip() {
        val info = DeviceInfo(TwoTonePalette.colorsSize3, "STORAGE_01", null)
        val text = JsonConfig.json.encodeToString(DeviceInfoSerializer, info)
        assertFalse(text, text.contains("type") || text.contains("info"))
        assertEquals(info, JsonConfig.json.decodeFromString(DeviceInfoSerializer, text))
        val withInfo = info.copy(type = "MEMORY_01", info = arrayListOf("a"))
        val parcel = Parcel.obtain()
        withInfo.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(withInfo, DeviceInfo.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
