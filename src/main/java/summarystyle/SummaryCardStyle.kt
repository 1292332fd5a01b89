package summarystyle

/** A card style of the calendar page's feed (declared nowhere; written from CalendarPageSource): the summary card of a palette. */
object SummaryCardStyle
