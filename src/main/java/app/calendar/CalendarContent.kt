/*
 * Renders a calendar widget body as a Glance composable, stored as a (Composer, Int) function so
 * that it can be invoked directly. The mode set by the constructor picks one of two drawings. Mode
 * 0 lays out CalendarBody in a centered, full-size Column, with the size reduced by width. Mode 1
 * builds a RemoteViews month heading and embeds it with AndroidRemoteViews. Both paths go through
 * draw, which calls the Glance lambda with the same composer.
 */
package app.calendar

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import calendar.palette.CalendarPaletteColor
import calendarview.CalendarBody
import kotlin.math.min
import app.widget.views.setMonthFormat
import app.widget.views.widgetLocale

class CalendarContent private constructor(
    val mode: Int,
    val width: Float,
    val size: DpSize,
    val context: Context,
    val theme: CalendarPaletteColor,
) : Function2<Composer, Int, Unit> {

    /**
     * The two overloads differ only in parameter order; this one selects mode 1, the month
     * heading.
     */
    constructor(width: Float, size: DpSize, context: Context, theme: CalendarPaletteColor) :
        this(1, width, size, context, theme)

    /**
     * This order of parameters selects mode 0, the CalendarBody layout.
     */
    constructor(size: DpSize, width: Float, theme: CalendarPaletteColor, context: Context) :
        this(0, width, size, context, theme)

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer
        when (mode) {
            // The body runs only when the composer reports that it cannot skip; otherwise
            // skipToGroupEnd leaves the group's stored state as it was.
            0 -> when (composerImpl.shouldExecute(changed and 3 != 2, changed and 1)) {
                true -> {
                    // Shrink the available size by the width on both axes
                    val innerSize = size - DpSize(width.dp, width.dp)
                    draw(composerImpl) {
                        Column(
                        GlanceModifier.fillMaxSize(),
                        Alignment.CenterVertically,
                        Alignment.CenterHorizontally,
                        ) { CalendarBody(innerSize, theme, context).invoke(androidx.compose.runtime.currentComposer, 0) }
                    }
                }

                else -> composerImpl.skipToGroupEnd()
            }

            else -> when (composerImpl.shouldExecute(changed and 3 != 2, changed and 1)) {
                true -> {
                    // Text size is capped at a seventh of the widget width. For example, width 40
                    // and a 210dp-wide size give min(20, 30) = 20.
                    val halfSizeLarge =
                        min(width / 2f, size.width.value / 7f)
                    val rv = RemoteViews(context.packageName, 2131562763).apply {
                        setTextColor(2131362474, theme.dateColor)
                        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text size is in dp. The
                        // padding below is 20% of width converted to pixels: 40dp at density 2
                        // gives 80 * 0.2 = 16 px on every side.
                        setTextViewTextSize(2131362474, 1, halfSizeLarge)
                        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.resources.displayMetrics) * 0.2f).toInt().let {
                            setViewPadding(
                                2131362474, it, it, it, it
                            )
                        }
                        // The pattern is the widget locale's preferred arrangement of the year and
                        // the full month name.
                        setMonthFormat(
                            this,
                            DateFormat.getBestDateTimePattern(
                                widgetLocale(context),
                                "yyyyMMMM"
                            )
                        )
                    }
                    draw(composerImpl) { AndroidRemoteViews(rv) }
                }

                else -> composerImpl.skipToGroupEnd()
            }
        }
    }

    // Calls a Glance composable with this lambda's composer
    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)
}
