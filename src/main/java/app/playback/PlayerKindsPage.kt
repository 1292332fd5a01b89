package app.playback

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
import app.widget12.WidgetSize
import app.widget7.selectPreview

/**
 * The home's Player tab (the compiled page, PlayerPage over its staggered grid, waits on parts
 * declared nowhere): a card per registered player widget kind (the kinds tagged "player widget"),
 * its preview at its default data in its widget's size (2x2 or 4x2).
 */
@Composable
fun PlayerKindsPage() {
    val kinds = RendererRegistry.renderersByIdx.values.filter { "player widget" in it.items }.sortedBy { it.configId }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(kinds, key = { it.configId }) { kind ->
            AndroidView(
                factory = { context -> kind.selectPreview(context, null, if (kind.sizeMode == WidgetSize.S2x2) DpSize(110.dp, 110.dp) else DpSize(250.dp, 110.dp)) },
                modifier = Modifier.fillMaxWidth().height(130.dp).clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        }
    }
}
