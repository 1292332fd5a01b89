package app.calendar.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import grid.GridSectionContent

/** The loading row under the calendar page's cards while more load (declared nowhere; written from CalendarGridContent). */
val loadingFooterContent: @Composable LazyStaggeredGridItemScope.() -> Unit = {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * One half of the calendar page's fixed row of two (declared nowhere; written from CalendarGridContent): [half] 0 and 1
 * show the calendar kinds after the five the sections show (a guess, as the sections'), each its own card.
 */
class PairedCardContent(private val navController: NavController?, private val gridState: LazyStaggeredGridState, private val half: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = GridSectionContent.kindCard(5 + half, gridState, navController, composer)
}
