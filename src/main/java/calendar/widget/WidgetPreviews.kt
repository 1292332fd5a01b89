/*
 * Two composables draw the calendar widget into the current Glance size. drawBackground pads a
 * frame by 1% of the shorter side, tints it with the scheme background at the palette's alpha, and
 * places the calendar content inside. drawHeader shrinks the size to the largest 1.9:1 box that
 * fits and centres the calendar body in it. Both read LocalSize, so they must run inside Glance
 * composition.
 */
package calendar.widget

import androidx.glance.layout.Alignment as c_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.core.graphics.ColorUtils
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.layout.Box
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import app.frame.WidgetFrame as BackgroundBox
import app.ui.calendar.CalendarBody
import app.ui.calendar.CalendarContent
import app.util.minSide
import clock.material3.bean.ClockAnalogM3Data

object WidgetPreviews {
	@Composable
	fun drawBackground(palette: ClockAnalogM3Data) {
		val size = LocalSize.current
		val context = LocalContext.current
		val modifier = GlanceModifier.padding(size.minSide() * 0.01f)
		val background = palette.palette
		val colorSource = background.scheme
		// The scheme's background colour.
		val color = colorSource.bg
		// Alpha is scaled to 0..255 and truncated, so 0.5 gives 127, and coerceIn keeps any alpha
		// outside 0..1 within the range setAlphaComponent accepts.
		BackgroundBox(
			size,
			Color(ColorUtils.setAlphaComponent(color, (background.alpha * 255).toInt().coerceIn(0..255))),
			0.15f,
			modifier,
			c_2.Center
		) {
			CalendarContent(size, palette, context)
		}
	}

	@Composable
	fun drawHeader(data_: ClockAnalogM3Data) {
		var size = LocalSize.current
		// Fit a 1.9:1 area into the available size
		size = if (size.width < size.height * 1.9f) {
			// Width-bound case: for example, 190x200 dp becomes 190x100.
			DpSize(size.width, size.width / 1.9f)
		} else {
			// Height-bound case: for example, 400x100 dp becomes 190x100.
			DpSize(size.height * 1.9f, size.height)
		}
		val padding = size.minSide() * 0.0f
		Box(
			GlanceModifier.width(size.width).height(size.height).padding(padding, padding, padding, padding),
			c_2.Center
		) {
			CalendarBody(size, padding, data_)
		}
	}
}
