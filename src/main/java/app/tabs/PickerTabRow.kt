package app.tabs

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The colour picker's tab row: [count] tabs labelled by [label], the [selected] one marked; a click
 * hands its index to [onSelect]. The count of three (palette, spectrum, RGB) is the picker's.
 */
@Composable
fun PickerTabRow(
    modifier: Modifier?,
    selected: Int,
    onSelect: (Int) -> Unit,
    label: (Int) -> String,
    count: Int = 3
) {
    TabRow(selectedTabIndex = selected, modifier = modifier ?: Modifier) {
        for (index in 0 until count) {
            Tab(selected = index == selected, onClick = { onSelect(index) }, text = { Text(label(index)) })
        }
    }
}
