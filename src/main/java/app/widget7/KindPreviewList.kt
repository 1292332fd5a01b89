package app.widget7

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

/**
 * The plain calendar page's list: a card per registered widget kind that
 * [include] takes, sorted by id, its preview at its default data in the widget size [sizeOf] gives.
 */
@Composable
fun KindPreviewList(include: (WidgetContentDefinition) -> Boolean, sizeOf: (WidgetContentDefinition) -> DpSize) {
    val kinds = RendererRegistry.renderersByIdx.values.filter(include).sortedBy { it.configId }
    LazyColumn(
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(kinds, key = { it.configId }) { kind ->
            AndroidView(
                factory = { context -> kind.selectPreview(context, null, sizeOf(kind)) },
                modifier = Modifier.fillMaxWidth().height(130.dp).clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
            )
        }
    }
}
