/*
 * Defines calendar widget content that fills in defaults for the nullable constructor arguments
 * and turns tabPicker into the preview renderer. The companion also holds one shared instance,
 * calendarWidget, built when the companion loads from a light palette and fixed entries of the
 * style catalogues.
 */
package app.ui.calendar

import androidx.compose.runtime.Composable
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.IconCatalog
import clock.material3.bean.ClockBg
import clock.material3.bean.HandStyle
import clock.material3.bean.DarkLight
import clock.material3.bean.M3AnalogDial
import clock.material3.bean.Palette.Companion.create as createPalette
import app.sizing.SizeLambda
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget12.WidgetSize
import kotlin.reflect.KClass

/**
 * Null extras, extraColumns and iconPicker fall back to SizeLambda(11), WidgetSize.S4x2 and true.
 * The preview renderer casts each WidgetData to ClockAnalogM3Data, so any other data type fails
 * with ClassCastException.
 */
class CalendarWidgetConfig(
    screenCode: String,
    widgetDataClass: KClass<*>,
    di: WidgetData,
    extras: ((WidgetData) -> Any?)?,
    widgetViewId: Int,
    extraColumns: WidgetSize?,
    configKeys: List<Any?>,
    tabLabel: (WidgetData) -> Number,
    iconPicker: Boolean?,
    colorPicker: (@Composable (ClockAnalogM3Data) -> Unit)?,
    tabPicker: @Composable (ClockAnalogM3Data) -> Unit,
    tabCount: Int
) : WidgetContentDefinition(
    screenCode, widgetDataClass, di, extras ?: SizeLambda(11), widgetViewId, extraColumns ?: WidgetSize.S4x2, configKeys, tabLabel, iconPicker ?: true,
    previewRenderer = @Composable { _: WidgetContentDefinition, widgetData: WidgetData -> tabPicker(widgetData as ClockAnalogM3Data) }
) {
    companion object {
        @JvmField
        val calendarWidget: CalendarWidgetConfig

        /**
         * Runs once when the class loads. It uses the list entries at indexes 3, 6 and 7, so
         * IconCatalog.keys must hold at least 4 entries, the ClockBg groups 7 and the dials 8, or
         * loading throws.
         */
        init {
            val palette = createPalette(100, DarkLight.LIGHT, 1.0)
            // The entry at index 3 must be a HandStyle, or the cast throws.
            val font = IconCatalog.keys[3] as HandStyle
            val handStyle = ClockBg.LAZY_GROUPS.value[6]
            val dialStyle = M3AnalogDial.all()[7]
            val config = ClockAnalogM3Data(palette, font, handStyle, dialStyle)
            val configKeys = listOf("Calendar Widget")
            // The instance keeps config as its data, and CalendarWidgetComposables.content, passed
            // as tabPicker, becomes its preview renderer.
            calendarWidget = CalendarWidgetConfig(
                "59f4d221", ClockAnalogM3Data::class, config, null, 0, null, configKeys, SizeLambda(17), null,
                null, CalendarWidgetComposables.content, 15472
            )
        }
    }
}
