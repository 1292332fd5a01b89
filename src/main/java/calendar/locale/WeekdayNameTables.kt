package calendar.locale

import java.text.DateFormatSymbols
import java.util.Locale

/**
 * Compact weekday names, Sunday first, by locale key: the language tag with "_" in place of "-"
 * ("zh_TW"), or the bare language ("ja"). [CalendarRenderer.weekDayNames] asks [primary] first,
 * then [fallback].
 */
object WeekdayNameTables {
    /** One-character names where the short form is too wide for a seventh of a small widget. */
    val primary: Map<String, Array<String>> = mapOf(
        "zh" to arrayOf("日", "一", "二", "三", "四", "五", "六"),
        "zh_CN" to arrayOf("日", "一", "二", "三", "四", "五", "六"),
        "zh_TW" to arrayOf("日", "一", "二", "三", "四", "五", "六"),
        "zh_HK" to arrayOf("日", "一", "二", "三", "四", "五", "六"),
        "ja" to arrayOf("日", "月", "火", "水", "木", "金", "土"),
        "ko" to arrayOf("일", "월", "화", "수", "목", "금", "토"),
    )

    /** The JDK's short weekday names of every locale it knows, by tag and by language. */
    val fallback: Map<String, Array<String>> by lazy {
        val names = HashMap<String, Array<String>>()
        for (locale in DateFormatSymbols.getAvailableLocales()) {
            // getShortWeekdays() is indexed by Calendar.SUNDAY (1) .. SATURDAY (7); index 0 is empty.
            val days = DateFormatSymbols.getInstance(locale).shortWeekdays.copyOfRange(1, 8)
            names[locale.toLanguageTag().replace("-", "_")] = days
            if (locale.language.isNotEmpty() && locale.country.isEmpty()) names[locale.language] = days
        }
        names[Locale.ENGLISH.language] = DateFormatSymbols.getInstance(Locale.ENGLISH).shortWeekdays.copyOfRange(1, 8)
        names
    }
}
