/*
 * Builds a month calendar off-screen from plain Android views and draws it into a bitmap.
 * renderCalendar stacks a row of weekday names, a spacer and one seven-cell row per week, then
 * measures at an exact pixel width and lets the height follow the rows. getMonthCells supplies the
 * weeks padded with -1, and weekDayNames supplies the header rotated to the calendar's first
 * weekday; CalendarView uses both helpers too.
 */
package calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import app.widget12.RendererRegistry
import calendar.locale.WeekdayNameTables
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Locale

object CalendarRenderer {

    /**
     * Loaded once, when the object is first used, from RendererRegistry.appContext; renderCalendar
     * does not apply it, but CalendarView does.
     */
    val calendarTypeface = ResourcesCompat.getFont(
        RendererRegistry.appContext,
        2131755011
    )

    /**
     * Renders the calendar widget into a Bitmap.
     */
    fun renderCalendar(
        context: Context,
        now: Calendar,
        style: CalendarStyle,
        width: Int
    ): Bitmap {
        // Must be read before getMonthCells, which moves now to the last day of its month.
        val currentGetDayOfMonth = now[DAY_OF_MONTH]

        val weekDayNames = weekDayNames(now, true)
        val monthCells = getMonthCells(now)

        val mainContainer = LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.VERTICAL
        }

        val header = LinearLayoutCompat(context).also {
            it.orientation = LinearLayoutCompat.HORIZONTAL
        }
        mainContainer.addView(header)

        // spacing between the weekday header and the day rows
        val spaceView = View(context)
        // All sizes scale with width. At 500 px the spacer is 23 px, normal text is about 28.6 px,
        // today's text is about 38.1 px and each row is 71 px.
        spaceView.layoutParams = ViewGroup.LayoutParams(0, width / 21)
        mainContainer.addView(spaceView)

        weekDayNames.forEach { dayName ->
            header.addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_PX, width.div(17.5f))
                text = dayName
                setTextColor(style.weekdayColor.toArgb())
                typeface = Typeface.DEFAULT_BOLD
            }, LinearLayoutCompat.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            })
        }
        monthCells.forEach { weekRowData ->
            mainContainer.addView(LinearLayoutCompat(context).apply {
                orientation = LinearLayoutCompat.HORIZONTAL
                weekRowData.forEach { dayCell ->
                    addView(TextView(context).apply {
                        gravity = Gravity.CENTER
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, width.div(17.5f))
                        // A -1 padding cell keeps empty text but still takes a weighted slot, so
                        // every row stays seven equal columns.
                        if (dayCell != -1)
                            text = dayCell.toString()
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(
                            style.dayColor.toArgb()
                        )

                        // Padding cells never match, because days start at 1. Today's cell gets
                        // larger text, the today colours and a background, which must be set
                        // before its drawable can be tinted.
                        if (dayCell == currentGetDayOfMonth) {
                            typeface = Typeface.DEFAULT_BOLD
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, width.div(13.125f))
                            setTextColor(
                                style.todayColor.toArgb()
                            )
                            setBackgroundResource(2131230923)
                            background.setTint(
                                style.todayBackgroundColor.toArgb()
                            )
                        }
                    }, LinearLayoutCompat.LayoutParams(0, width / 7).apply {
                        weight = 1f
                    })
                }
            })
        }
        mainContainer.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // Layout at the measured size must come before drawToBitmap, which needs a laid-out view.
        mainContainer.layout(0, 0, mainContainer.measuredWidth, mainContainer.measuredHeight)
        return mainContainer.drawToBitmap(Bitmap.Config.ARGB_8888)
    }

    /**
     * Mutates now: it is set to day 1 to read that day's weekday and is left on the month's last
     * day. For example, a 30-day month starting on Wednesday, with Sunday as the first weekday,
     * gives 3 leading blanks, 33 cells, 2 trailing blanks and 5 rows.
     */
    fun getMonthCells(now: Calendar): ArrayList<List<Int>> {
        val year = now[YEAR]
        val month = now[MONTH]
        val lastDateOfMonth = now.getActualMaximum(DAY_OF_MONTH)
        now[year, month] = 1
        val firstDayOfMonth = now[DAY_OF_WEEK]
        now[year, month] = lastDateOfMonth
        val days = ArrayList<Int>()
        var dayOfWeek = firstDayOfMonth - now.firstDayOfWeek
        if (dayOfWeek < 0)
            dayOfWeek += 7
        repeat(dayOfWeek) {
            days += -1
        }
        for (currentDay in 1..lastDateOfMonth) {
            days += currentDay
        }
        // Trailing blanks round the list up to a multiple of 7, so chunked yields only full weeks.
        if (days.size % 7 != 0) {
            repeat(7 - days.size % 7) {
                days += -1
            }
        }
        return days.chunked(7) as ArrayList<List<Int>>
    }

    fun weekDayNames(now: Calendar, isCompact: Boolean): Array<String> {
        val days = arrayOf(
            "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"
        )
        val locale = Locale.getDefault()
        // Localized tables are used only in compact mode. The full tag, with - turned into _, is
        // tried before the bare language, first in primary and then in fallback; otherwise the
        // English abbreviations apply.
        val localizedDayNames = if (isCompact) {
            WeekdayNameTables.primary[locale.toLanguageTag().replace("-", "_")]
                ?: WeekdayNameTables.primary[locale.language]
                ?: WeekdayNameTables.fallback[locale.toLanguageTag().replace("-", "_")]
                ?: WeekdayNameTables.fallback[locale.language]
        } else {
            null
        }
        val origin = localizedDayNames ?: days
        val firstDayOfWeek = now.firstDayOfWeek
        // Calendar numbers Sunday as 1, so with a Sunday-first list a Monday-first calendar reads
        // indexes 1 to 6, then 0.
        return Array(origin.size) {
            origin[(firstDayOfWeek - 1 + it) % origin.size]
        }
    }
}
