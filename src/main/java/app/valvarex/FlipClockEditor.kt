/*
 * Seeds one saveable state per editable choice from the stored data, folds the states back into a
 * copy of that data through a derived state, and passes the copy both to the editor content and to
 * the preview card, so any switch or picker change redraws the preview.
 */
package app.valvarex

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import app.config2.TwoToneBase
import app.worldclock.WorldClockCity
import com.garrerex.R
import editor.RendererPreview
import editor.WidgetEditorContent
import editor.WidgetPreviewCard
import entry.currentWidgetEntry
import uistate.stateSaver
import valvarex.bean.ValvaRexData
import widget.digitalclock.DigitalClockOptions
import widget.digitalclock.SwitchRow
import app.widget.LocalWidgetData as LocalData

/**
 * The flip clock's editor page, on the two-tone editor as the Digital Clock's is (the recovered
 * scaffold, EditorScaffoldContent, draws through editor parts declared nowhere): the stored
 * [ValvaRexData]'s choices, 12/24-hour, city, digit colour, edge and date, with the widget's preview.
 */
@Composable
fun FlipClockEditorContent(settings: TwoToneBase) {
    val entry = currentWidgetEntry()
    // Uses LocalData when it is non-null and the entry's default otherwise; the value must be a
    // ValvaRexData or the cast throws.
    val initial = (LocalData.current ?: entry.defaultData) as ValvaRexData
    val isApi28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    val palette = rememberSaveable(saver = stateSaver()) { mutableStateOf(initial.palette) }
    val format12 = rememberSaveable(saver = stateSaver()) { mutableStateOf(initial.format12) }
    val border = rememberSaveable(saver = stateSaver()) { mutableStateOf(initial.border) }
    val date = rememberSaveable(saver = stateSaver()) { mutableStateOf(initial.date) }
    // Below API 28 the city starts as WorldClockCity.EMPTY, so a stored city is not carried into
    // the edit.
    val city = rememberSaveable(saver = stateSaver()) { mutableStateOf(if (isApi28) initial.city else WorldClockCity.EMPTY) }
    // The city switch starts on only when the stored city has a non-blank zone id; a null or blank
    // zone starts it off.
    val showCity = rememberSaveable(saver = stateSaver()) { mutableStateOf(!initial.city.zoneId.isNullOrBlank()) }
    // remember without keys keeps one derivedStateOf, which recomputes the copy whenever one of
    // the six states it reads changes.
    val data = remember {
        derivedStateOf {
            // The city is kept only on API 28 or later with the switch on; otherwise the copy
            // holds WorldClockCity.EMPTY, while city.value keeps the last pick in case the switch
            // is turned back on.
            initial.copy(
                palette = palette.value,
                format12 = format12.value,
                border = border.value,
                date = date.value,
                city = if (isApi28 && showCity.value) city.value else WorldClockCity.EMPTY,
            )
        }
    }
    WidgetEditorContent(settings, { data.value }, {}) {
        RendererPreview {
            WidgetPreviewCard(settings, 0.0f, 0.9f, data.value, null, false)
        }
        SwitchRow(stringResource(R.string.flip_clock_border), border)
        SwitchRow(stringResource(R.string.flip_clock_date), date)
        // Passing null instead of showCity below API 28 gives the options no city switch.
        DigitalClockOptions(palette, format12, if (isApi28) showCity else null, city)
    }
}
