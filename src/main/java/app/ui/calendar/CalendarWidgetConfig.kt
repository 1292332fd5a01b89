package app.ui.calendar

import clock.material3.bean.ClockAnalogM3Data
import app.clock.ClockFonts
import app.clock.DialStyle
import clock.material3.bean.HandStyle
import app.clock.ThemeMode
import app.clock.all
import app.theme.createPalette
import app.widget.WidgetLambdas
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import app.widget7.WidgetLayoutSpec
import kotlin.reflect.KClass

class CalendarWidgetConfig(
    screenCode: String,
    widgetDataClass: KClass<*>,
    di: WidgetData,
    extras: Function1<*, *>?,
    widgetViewId: Int,
    extraColumns: WidgetLayoutSpec?,
    configKeys: List<*>,
    tabLabel: Function1<*, *>?,
    iconPicker: A.i1_2?,
    colorPicker: Function4<*, *, *, *, *>?,
    tabPicker: Function4<*, *, *, *, *>?,
    tabCount: Int
) : WidgetContentDefinition<ClockAnalogM3Data>(
    screenCode, widgetDataClass, di, extras, widgetViewId, extraColumns, configKeys, tabLabel, iconPicker, colorPicker,
    tabPicker, tabCount
) {
    companion object {
        @JvmField
        val calendarWidget: CalendarWidgetConfig

        /**
         * Runs once when the class loads. It uses the list entries at indexes 3, 6 and 7, so
         * ClockFonts.fonts must hold at least 4 entries and the two all() lists at least 7 and 8,
         * or loading throws.
         */
        init {
            val palette = createPalette(100, ThemeMode.LIGHT, 1.0)
            val font = ClockFonts.fonts[3]
            val handStyle = HandStyle.all()[6]
            val dialStyle = DialStyle.all()[7]
            val config = ClockAnalogM3Data(palette, font, handStyle, dialStyle)
            val configKeys = listOf("Calendar Widget")
            // The extras, view id, column spec, icon picker and colour picker are left as null or
            // 0. CalendarWidgetComposables.content goes in as the tab picker, and 15472 as
            // tabCount.
            calendarWidget = CalendarWidgetConfig(
                "59f4d221", ClockAnalogM3Data::class, config, null, 0, null, configKeys, WidgetLambdas(17), null,
                null, CalendarWidgetComposables.content, 15472
            )
        }
    }
}
