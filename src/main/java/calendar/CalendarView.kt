/*
 * Shows a month calendar in a Glance widget as a bitmap sized from a DpSize. Without isRTLmode it
 * converts the width to pixels and hands off to CalendarRenderer.renderCalendar. With isRTLmode it
 * builds its own version from the same getMonthCells and weekDayNames helpers, using
 * CalendarRenderer's typeface, the non-compact English names, red weekend labels when the weekday
 * colour is grey, and a faint underlay behind each day number. Either bitmap then goes into a Box
 * and an Image at the requested size.
 */
package calendar

import android.graphics.Bitmap
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.view.drawToBitmap
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.size
import app.util.sizeToModifier
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import kotlin.math.roundToInt

object CalendarView {

    @Composable
    fun drawCalendar(
        size: DpSize,
        style: CalendarStyle,
        calendar: Calendar = Calendar.getInstance(),

        isRTLmode: Boolean = false,
    ) {

        // A zero or negative width or height draws nothing and skips all bitmap work.
        if (size.width <= 0.dp || size.height <= 0.dp)
            return

        val context = LocalContext.current

        val bitmap = if (isRTLmode) {

            val daysFont = CalendarRenderer.calendarTypeface
            // Holds the pixel width despite its name. For example, 180 dp at density 3.0 gives 540
            // px, which makes text about 32.7 px, rows 77 px and the spacer 25 px.
            val density = (size.width.value * context.resources.displayMetrics.density).roundToInt()
            // Must be read before getMonthCells moves the calendar to its month's last day; a
            // calendar passed in by the caller stays moved afterwards.
            val currentGetDayOfMonth = calendar[DAY_OF_MONTH]

            val weekDayNames = CalendarRenderer.weekDayNames(calendar, false)
            val monthCells = CalendarRenderer.getMonthCells(calendar)

            val mainContainer = LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.VERTICAL
            }

            val header = LinearLayoutCompat(context).also {
                it.orientation = LinearLayoutCompat.HORIZONTAL
            }
            mainContainer.addView(header)

            // spacing between the weekday header and the day rows
            val spaceView = View(context)
            spaceView.layoutParams = ViewGroup.LayoutParams(0, density / 21)
            mainContainer.addView(spaceView)

            weekDayNames.forEach { dayName ->
                header.addView(TextView(context).apply {
                    typeface = daysFont
                    gravity = Gravity.CENTER
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, density.div(16.5f))
                    text = dayName
                    setTextColor(style.weekdayColor.toArgb())

                    // with a gray weekday color, Saturday and Sunday are drawn in red
                    if (style.weekdayColor.red == style.weekdayColor.green && style.weekdayColor.red == style.weekdayColor.blue) {
                        // Non-compact weekDayNames always returns the English abbreviations, so
                        // these uppercase checks can match; a grey, black or white weekday colour
                        // passes the check above.
                        if (dayName.uppercase() == "SAT") {
                            setTextColor(Color.Red.toArgb())
                        } else if (dayName.uppercase() == "SUN") {
                            setTextColor(Color.Red.toArgb())
                        }
                    }
                }, LinearLayoutCompat.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                })
            }
            monthCells.forEach { weekRowData ->
                mainContainer.addView(LinearLayoutCompat(context).apply {
                    orientation = LinearLayoutCompat.HORIZONTAL
                    weekRowData.forEach { dayCell ->
                        val dayView = TextView(context).apply {
                            typeface = daysFont
                            gravity = Gravity.CENTER
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, density.div(16.5f))
                            if (dayCell != -1)
                                // Single-digit days carry a trailing space, so 5 is drawn as "5 ".
                                text = if (dayCell < 10) "$dayCell " else "$dayCell"
                            setTextColor(style.dayColor.toArgb())

                            // Unlike in the renderer, today's text keeps the normal size here;
                            // only the colours and the tinted background change.
                            if (dayCell == currentGetDayOfMonth) {
                                setTextColor(style.todayColor.toArgb())
                                setBackgroundResource(2131230923)
                                background.setTint(style.todayBackgroundColor.toArgb())
                            }
                        }
                        // The FrameLayout adds the underlay first and the day view second, so the
                        // day number draws on top; both views share one centred, match-parent
                        // params object.
                        addView(FrameLayout(context).apply {
                            val cellParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            // faint "88" drawn under the day number in the same font and size
                            addView(TextView(context).apply {
                                gravity = Gravity.CENTER
                                // textSize is reported in pixels, so setting it back with
                                // COMPLEX_UNIT_PX gives exactly the day view's size.
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, dayView.textSize)
                                typeface = dayView.typeface
                                text = "88"
                                setTextColor(268435456)
                            }, cellParams)
                            addView(dayView, cellParams)
                        }, LinearLayoutCompat.LayoutParams(0, density / 7).apply {
                            weight = 1f
                        })
                    }
                })
            }
            // Width is fixed at the pixel width and height is left unspecified, so the bitmap is
            // as tall as its rows; layout must follow before drawToBitmap.
            mainContainer.measure(
                View.MeasureSpec.makeMeasureSpec(density, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            mainContainer.layout(0, 0, mainContainer.measuredWidth, mainContainer.measuredHeight)
            mainContainer.drawToBitmap(Bitmap.Config.ARGB_8888)
        } else {
            // Uses the same dp-to-pixel conversion as the other branch; for example, 200 dp at
            // density 2.0 gives 400 px.
            val width = (size.width.value * context.resources.displayMetrics.density).roundToInt()

            CalendarRenderer.renderCalendar(
                context = context,
                now = calendar,
                style = style,
                width = width
            )

        }


        // The bitmap is shown at the requested dp size, centred in a box of that size.
        size.sizeToModifier().let { modifier ->
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center
            ) {
                // Glance's default ContentScale.Fit keeps the bitmap's aspect ratio, so a bitmap
                // whose ratio differs from size leaves empty margins.
                Image(
                    provider = ImageProvider(bitmap),
                    contentDescription = null,
                    modifier = GlanceModifier.size(size.width, size.height)
                )
            }
        }
    }

}
