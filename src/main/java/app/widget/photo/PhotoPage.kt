package app.widget.photo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import photo.model.SimplePhotoList

/**
 * The home's photo page (the tab's content; the compiled one, app/compose2 PhotoScreen over its
 * staggered grid of frames, waits on parts declared nowhere): a card per registered photo widget
 * kind (the kinds whose data is a photo list), its preview at its default data in a 2x2 widget's
 * size, two to a row.
 */
@Composable
fun PhotoPage() {
    val kinds = RendererRegistry.renderersByIdx.values.filter { it.defaultData is SimplePhotoList }.sortedBy { it.configId }
    LazyVerticalGrid(
        GridCells.Fixed(2),
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        items(kinds, key = { it.configId }) { kind ->
            AndroidView(
                factory = { context -> kind.selectPreview(context, null, DpSize(110.dp, 110.dp)) },
                modifier = Modifier.aspectRatio(1f).clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
            )
        }
    }
}
