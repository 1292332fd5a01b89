/*
 * Builds the Digital Clock widget's editor page. It seeds saveable states for the palette,
 * 12/24-hour format, city and show-city switch from the widget's data, derives the preview data
 * from the first three, and hands WidgetEditorContent a supplier of the data to save along with
 * the preview and options. Below API 28 no city is kept or offered.
 */
package widget.digitalclock

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.config2.TwoToneBase
import editor.RendererPreview
import editor.WidgetEditorContent
import editor.WidgetPreviewCard
import entry.currentWidgetEntry
import app.widget.LocalWidgetData as LocalData
import uistate.stateSaver
import app.worldclock.WorldClockCity

// The Digital Clock widget's editor page (its palette, 12/24-hour and city choices), moved out of
// DigitalWidgetUiKt.kt beside the widget's Glance surface.

/** 小部件编辑页内容 */
val previewContent: @Composable (TwoToneBase) -> Unit = { settings ->
    renderContent(settings)
}

/** 数字时钟小部件的编辑页 */
@Composable
fun renderContent(settings: TwoToneBase) {
    val entry = currentWidgetEntry()
    // Uses the widget's current data when present, else the entry's default; either must be a
    // DigitalClockData.
    val initial = (LocalData.current ?: entry.defaultData) as DigitalClockData
    val isApi28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    val paletteState = rememberSaveable(saver = stateSaver()) {
        mutableStateOf(initial.palette)
    }
    val format12State = rememberSaveable(saver = stateSaver()) {
        mutableStateOf(initial.format12)
    }
    val cityState = rememberSaveable(saver = stateSaver()) {
        mutableStateOf(if (isApi28) initial.city else WorldClockCity.EMPTY)
    }
    val showCityState = rememberSaveable(saver = stateSaver()) {
        // The switch starts on only when the saved city has a non-blank zone id.
        mutableStateOf(!initial.city.zoneId.isNullOrBlank())
    }
    val dataState = remember {
        derivedStateOf(DigitalClockDataSupplier(paletteState, format12State, cityState))
    }
    WidgetEditorContent(
        settings,
        {
            // Saved data drops the city when the switch is off or below API 28; the preview below
            // uses the derived data unfiltered.
            if (isApi28 && showCityState.value) {
                dataState.value
            } else {
                dataState.value.copy(city = WorldClockCity.EMPTY)
            }
        },
        {},
    ) {
        RendererPreview {
            WidgetPreviewCard(settings, 0.0f, 0.9f, dataState.value, null, false)
        }
        // A null switch state hides the city rows.
        DigitalClockOptions(paletteState, format12State, if (isApi28) showCityState else null, cityState)
    }
}

