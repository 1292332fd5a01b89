/*
 * Renders one Glance widget preview, picked by kind, from the widget size, the palette colours and
 * a Context. Most kinds inflate a RemoteViews layout, size its text view as a fraction of the
 * widget width, colour it from the palette and embed it with AndroidRemoteViews. Kind 3 instead
 * lays out a padded square column through WidgetSquareContent and adds a preview frame. All inputs
 * are fixed at construction, and the body runs when invoke is called with a Composer.
 */
package app.calendar.detail

import android.content.Context
import android.text.format.DateFormat
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.AndroidRemoteViews
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import app.widget.preview.WidgetPreviewContent
import app.widget.preview.WidgetPreviewFrame
import app.widget.views.setMonthFormat
import app.widget.views.widgetLocale
import calendar.palette.CalendarPaletteColor
import kotlin.math.min

internal class WidgetViewsLambda(
    private val context: Context,
    private val size: DpSize,
    private val colors: CalendarPaletteColor,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Takes its arguments in a different order from the primary constructor and fixes kind at 3,
     * so this overload always yields the square layout.
     */
    constructor(size: DpSize, colors: CalendarPaletteColor, context: Context) : this(context, size, colors, 3)

    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                val views = RemoteViews(context.packageName, 2131564780)
                // Text size scales with width: a 120.dp wide widget gets 20dp text.
                views.setTextViewTextSize(2131362483, TypedValue.COMPLEX_UNIT_DIP, size.width.value / 6.0f)
                views.setTextColor(2131362483, colors.dateColor)
                AndroidRemoteViews(views)
            }
            1 -> {
                val views = RemoteViews(context.packageName, 2131564779)
                // Divides by 2.6, which gives larger text than the date kinds: a 130.dp width
                // gives 50dp text.
                views.setTextViewTextSize(2131362475, TypedValue.COMPLEX_UNIT_DIP, size.width.value / 2.6f)
                views.setTextColor(2131362475, colors.dayColor)
                AndroidRemoteViews(views)
            }
            2 -> {
                val views = RemoteViews(context.packageName, 2131564782)
                views.setTextViewTextSize(2131362474, TypedValue.COMPLEX_UNIT_DIP, size.width.value / 6.0f)
                views.setTextColor(2131362474, colors.dateColor)
                // The skeleton asks for a year and a full month name, and the platform orders them
                // for the widget's locale, such as MMMM yyyy in US English.
                val bestDateTimePattern = DateFormat.getBestDateTimePattern(widgetLocale(context), "yyyyMMMM")
                setMonthFormat(views, bestDateTimePattern)
                AndroidRemoteViews(views)
            }
            3 -> {
                // Fits a square into the widget and keeps the remaining height for the text
                val side = min(size.width.value, size.height.value)
                val squareSize = DpSize(side.dp, side.dp)
                // With a 200 by 150 dp widget the side is 150, the padding is 5 dp and textHeight
                // is 145.
                val textHeight = size.height.value - squareSize.width.value / 30.0f
                Column(
                    modifier = GlanceModifier.fillMaxSize().padding((squareSize.width.value / 30.0f).dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    WidgetSquareContent(textHeight, context, squareSize, colors)
                }
                WidgetPreviewFrame(null, size, WidgetPreviewContent.Default, false)
            }
            4 -> {
                // Uses the same layout, text view and sizing as kind 0.
                val views = RemoteViews(context.packageName, 2131564780)
                views.setTextViewTextSize(2131362483, TypedValue.COMPLEX_UNIT_DIP, size.width.value / 6.0f)
                views.setTextColor(2131362483, colors.dateColor)
                AndroidRemoteViews(views)
            }
            5 -> {
                val views = RemoteViews(context.packageName, 2131564779)
                // Uses kind 1's layout with a 2.8 divisor, so a 140.dp width gives 50dp text.
                views.setTextViewTextSize(2131362475, TypedValue.COMPLEX_UNIT_DIP, size.width.value / 2.8f)
                views.setTextColor(2131362475, colors.dayColor)
                AndroidRemoteViews(views)
            }
            else -> {
                val views = RemoteViews(context.packageName, 2131564782)
                // Uses kind 2's layout and month format with a smaller divisor of 8: a 160.dp
                // width gives 20dp text.
                views.setTextViewTextSize(2131362474, TypedValue.COMPLEX_UNIT_DIP, size.width.value / 8.0f)
                views.setTextColor(2131362474, colors.dateColor)
                val bestDateTimePattern = DateFormat.getBestDateTimePattern(widgetLocale(context), "yyyyMMMM")
                setMonthFormat(views, bestDateTimePattern)
                AndroidRemoteViews(views)
            }
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, which is how callers invoke this class
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
