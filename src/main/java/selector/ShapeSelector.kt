/*
 * Lays out the photo shapes as a horizontally scrolling row of chips, each labelled with its
 * shape's name. The chip whose shape equals [selected] shows as selected. A click only reports
 * that shape to onSelect, so the caller must pass the new selection back.
 */
package selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import photo.model.PhotoShape

/** A row of the photo shapes by name, [selected] marked; a click picks one. */
@Composable
fun ShapeSelector(shapes: List<PhotoShape>, selected: PhotoShape, modifier: Modifier?, onSelect: (PhotoShape) -> Unit) {
    // A null modifier falls back to a plain Modifier.
    LazyRow(modifier ?: Modifier, contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        items(shapes) { shape ->
            FilterChip(selected = shape == selected, onClick = { onSelect(shape) }, label = { Text(shape.name) })
        }
    }
}
