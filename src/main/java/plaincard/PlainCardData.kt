package plaincard

/**
 * A feed card in no theme (declared nowhere; written from CalendarPageSource, which gives its item the
 * fixed light grey -1513244, and the home list's card slot): drawn in that grey.
 */
object PlainCardData
