package app.calendar.ui

/**
 * One entry of the calendar page's feed (declared nowhere; written from CalendarPageSource's
 * calls): the card it shows ([dayID]), its card style ([up_flow_tag]), its height in rows, whether
 * two such entries share a row, and its card colour.
 */
data class CalendarItem(
    val dayID: Any,
    val up_flow_tag: Any,
    val rows: Float,
    val canPairInHomeList: Boolean,
    val color: Int,
)
