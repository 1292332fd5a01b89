package compactstyle

/** A card style of the calendar page's feed (declared nowhere; written from CalendarPageSource): the compact card, two to a row. */
object CompactCardStyle
