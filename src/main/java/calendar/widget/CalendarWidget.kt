package calendar.widget

import Bc.k_2
import Bc.p_2
import app.color.M3AnalogScheme
import app.common.WidgetExtras
import app.widget.support.GlanceActions
import app.widget12.WidgetOptions
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.DarkLight
import clock.material3.bean.DialStyle
import clock.material3.bean.HandStyles
import clock.material3.bean.M3AnalogDial
import kotlin.reflect.KClass

/**
 * Adds nothing to WidgetContentDefinition; every argument is passed straight through.
 */
class CalendarWidget(
	widgetId: String,
	dataClazz: KClass<*>,
	defaultData: WidgetData,
	subActions: k_2?,
	spanCount: Int,
	options: WidgetOptions?,
	names: List<String>,
	action: k_2,
	extras: WidgetExtras?,
	previewContent: p_2?,
	content: p_2,
	// Bit mask of the arguments that are left at their defaults
	defaultsMask: Int
) : WidgetContentDefinition(widgetId, dataClazz, defaultData, subActions, spanCount, options, names, action, extras, previewContent, content, defaultsMask) {
	companion object {
		/**
		 * Single shared definition. The default data takes fixed list positions, so the hand
		 * styles need at least 4 entries, the dial styles 7 and the dials 8. The background is
		 * light with full (1.0) alpha.
		 */
		@JvmField
		val instance = CalendarWidget(
			"239399b4",
			ClockAnalogM3Data::class,
			ClockAnalogM3Data(
				M3AnalogScheme.createBackground(100, DarkLight.LIGHT, 1.0),
				HandStyles.styles[3],
				DialStyle.all()[6],
				M3AnalogDial.all()[7]
			),
			null,
			0,
			null,
			listOf("Calendar Widget"),
			GlanceActions(24),
			null,
			null,
			CalendarWidgetComposables.content,
			15472
		)
	}
}
