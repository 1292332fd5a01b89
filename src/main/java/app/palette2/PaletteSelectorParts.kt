package app.palette2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.detail.PaletteEditorScope
import com.garrerex.R

/** The style grid's columns in the palette editor (a guess: four, as the seven styles fit two rows). */
fun PaletteEditorScope.columnCount(): Int = 4

/** The style grid's cell side in dp (a guess). */
fun PaletteEditorScope.itemSize(): Int = 56

/** The note shown while the automatic style is chosen. */
@Composable
fun AutoStyleNotice() {
    Text(stringResource(R.string.palette_auto_style_notice), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodySmall)
}

/** The note shown while the custom (wallpaper) palette is chosen. */
@Composable
fun CustomPaletteNotice() {
    Text(stringResource(R.string.palette_custom_notice), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodySmall)
}
