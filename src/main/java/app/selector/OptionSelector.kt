@file:JvmName("OptionSelectorKt")

package app.selector

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A row of chips, one an option, the [selected] one marked; a click gives its option to [onSelect]. */
@Composable
fun <T> OptionSelector(options: List<T>, selected: T, modifier: Modifier?, onSelect: (T) -> Unit) {
    Row(modifier ?: Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (option in options) {
            FilterChip(selected = option == selected, onClick = { onSelect(option) }, label = { Text(option.toString()) })
        }
    }
}
