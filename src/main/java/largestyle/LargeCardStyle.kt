package largestyle

/** A card style of the calendar page's feed (declared nowhere; written from CalendarPageSource): the large card (two rows high). */
object LargeCardStyle
