package app.ui.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

/**
 * Calls [onChange] with the previous and the new [value] after a composition in which [value]
 * changed (declared nowhere; written from the palette screen's call); the first composition calls
 * nothing.
 */
@Composable
fun <T> OnValueChange(value: T, onChange: (T, T) -> Unit) {
    val last = remember { arrayOfNulls<Any?>(1).also { it[0] = value } }
    SideEffect {
        @Suppress("UNCHECKED_CAST")
        val previous = last[0] as T
        if (previous != value) {
            last[0] = value
            onChange(previous, value)
        }
    }
}
