package calendar.widget

/**
 * The Calendar widget's (239399b4) detail settings that launcher/providers SwitchSupplier 7 and 8
 * read from its shared CalendarWidgetDetail (declared nowhere): no Chinese calendar and a group
 * cell padding of 1, the other calendar details' values (a guess).
 */
class CalendarWidgetStyle {
    @JvmField
    val isChineseCalendar: Boolean = false

    fun groupCellPadding(): Float = 1.0f

    companion object {
        @JvmField
        val CalendarWidgetDetail = CalendarWidgetStyle()
    }
}
