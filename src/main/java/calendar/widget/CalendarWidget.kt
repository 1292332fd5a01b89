package calendar.widget

import androidx.compose.runtime.Composable
import clock.material3.bean.Palette.Companion.create as createPalette
import app.sizing.SizeLambda
import app.widget12.WidgetSize
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.DarkLight
import clock.material3.bean.ClockBg
import clock.material3.bean.HandStyle
import clock.material3.bean.IconCatalog
import clock.material3.bean.M3AnalogDial
import kotlin.reflect.KClass

/**
 * Adds nothing to WidgetContentDefinition; every argument is passed straight through, a null one
 * taking its default; content draws the data as a ClockAnalogM3Data.
 */
class CalendarWidget(
	widgetId: String,
	dataClazz: KClass<*>,
	defaultData: WidgetData,
	subActions: ((WidgetData) -> Any?)?,
	spanCount: Int,
	options: WidgetSize?,
	names: List<String>,
	action: (WidgetData) -> Number,
	extras: Boolean?,
	previewContent: (@Composable (ClockAnalogM3Data) -> Unit)?,
	content: @Composable (ClockAnalogM3Data) -> Unit,
	// Bit mask of the arguments that are left at their defaults
	defaultsMask: Int
) : WidgetContentDefinition(widgetId, dataClazz, defaultData, subActions ?: SizeLambda(11), spanCount, options ?: WidgetSize.S4x2, names, action, extras ?: true, previewRenderer = @Composable { _: WidgetContentDefinition, widgetData: WidgetData -> content(widgetData as ClockAnalogM3Data) }) {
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
				createPalette(100, DarkLight.LIGHT, 1.0),
				IconCatalog.keys[3] as HandStyle,
				ClockBg.LAZY_GROUPS.value[6],
				M3AnalogDial.all()[7]
			),
			null,
			0,
			null,
			listOf("Calendar Widget"),
			SizeLambda(24),
			null,
			null,
			CalendarWidgetComposables.content,
			15472
		)
	}
}
