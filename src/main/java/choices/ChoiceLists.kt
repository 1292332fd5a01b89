package choices

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import clock.material3.bean.HandStyle
import clock.material3.bean.M3AnalogDial

/** The M3 clock editor's choice rows (declared nowhere; written from app/ui6 ClockThemeComposablesKt). */
object ChoiceLists {
    /** A scrolling row of chips, one per item of [items], [selected] marked; a click hands the item to [onSelect]. */
    @Composable
    fun choiceRow(items: List<Any?>, selected: Any?, modifier: Modifier?, onSelect: (Any?) -> Unit) {
        Row((modifier ?: Modifier).horizontalScroll(rememberScrollState())) {
            items.forEach { item ->
                FilterChip(selected = item == selected, onClick = { onSelect(item) }, label = { Text(label(item)) }, modifier = Modifier.padding(4.dp))
            }
        }
    }

    private fun label(item: Any?): String = when (item) {
        is Enum<*> -> item.name
        is HandStyle -> item.id
        is M3AnalogDial -> item.name
        else -> item.toString()
    }
}
