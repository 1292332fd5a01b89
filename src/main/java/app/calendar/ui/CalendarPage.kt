package app.calendar.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.widget7.KindPreviewList

/**
 * The home's calendar page (the tab's content; the compiled page, CalendarGridContent over
 * CalendarPageSource, waits on Paging and parts declared nowhere): a card per registered calendar
 * widget kind (the kinds whose items name "Calendar Widget"), its preview at its default data in a
 * 4x2 widget's size. No ad shows among them, as the ad stand-in fills none.
 */
@Composable
fun CalendarPage() = KindPreviewList(include = { "Calendar Widget" in it.items }, sizeOf = { DpSize(250.dp, 110.dp) })
