package app.calendar.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.widget12.RendererRegistry
import app.widget7.selectPreview

/**
 * The home's calendar page (the tab's content; the compiled page, CalendarGridContent over
 * CalendarPageSource, waits on Paging and parts declared nowhere): a card per registered calendar
 * widget kind (the kinds whose items name "Calendar Widget"), its preview at its default data in a
 * 4x2 widget's size. No ad shows among them, as the ad stand-in fills none.
 */
@Composable
fun CalendarPage() {
    val kinds = RendererRegistry.renderersByIdx.values.filter { "Calendar Widget" in it.items }.sortedBy { it.configId }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(kinds, key = { it.configId }) { kind ->
            AndroidView(
                factory = { context -> kind.selectPreview(context, null, DpSize(250.dp, 110.dp)) },
                modifier = Modifier.fillMaxWidth().height(130.dp).clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        }
    }
}
