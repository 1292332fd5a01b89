package smallstyle

/** A card style of the calendar page's feed (declared nowhere; written from CalendarPageSource): the small card, two to a row. */
object SmallCardStyle
