/*
 * Pairing predicate: true only for CalendarItem values whose canPairInHomeList flag is set.
 */
package app.calendar.ui

fun isCalendarItemPairableInHomeList(item: Any): Boolean = item is CalendarItem && item.canPairInHomeList
