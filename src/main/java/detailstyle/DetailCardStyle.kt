package detailstyle

/** A card style of the calendar page's feed (declared nowhere; written from CalendarPageSource): the detail card of a palette. */
object DetailCardStyle
