package tallstyle

/** A card style of the calendar page's feed (declared nowhere; written from CalendarPageSource): the tall plain card. */
object TallCardStyle
