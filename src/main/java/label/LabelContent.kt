package label

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.glance.text.Text

/**
 * A label in a Glance preview cell (declared nowhere; written from app/calendar/detail
 * PaletteContent's label kind): [text], the cell being [itemSize].
 */
class LabelContent(val itemSize: DpSize, val context: Context, val text: String, val size: Float, val bounds: Long) {
    @Composable
    fun Content() {
        Text(text)
    }
}
