package app.widget7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A widget kind's preview at [data], for a pre-compiled caller that hands its composer: the kind's
 * selectPreview in a 4x2 cell's size, as KindPreviewList shows a kind.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun WidgetPreview(definition: WidgetContentDefinition, data: WidgetData, composer: Composer, changed: Int) {
    (@Composable {
        AndroidView(
            factory = { context -> definition.selectPreview(context, data, DpSize(250.dp, 130.dp)) },
            modifier = Modifier.fillMaxWidth().height(130.dp),
        )
    } as (Composer, Int) -> Unit)(composer, 0)
}
