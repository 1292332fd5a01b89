/*
 * Draws one fixed choice of a toggle as a clickable text that fills its cell. The class implements
 * the three-argument function type by hand, so it runs its text by casting an inline composable
 * lambda to (Composer, Int) -> Unit and calling it with the given composer.
 */
package toggles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrerex.R

/** A toggle tile's content (declared nowhere; written from app/ui6 ClockThemeComposablesKt DarkLightToggle): [value]'s label; a click hands it to [listener]. */
class ToggleContent(private val listener: (Boolean) -> Unit, private val value: Boolean) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The scope and the changed flags go unused; the inner lambda always gets 0 as its flags.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The click reports the same value the label shows, not its opposite, so the listener
        // decides the new state.
        val label = if (value) R.string.clock_flip_on else R.string.clock_flip_off
        (@Composable { Text(stringResource(label), Modifier.fillMaxSize().clickable { listener(value) }.padding(4.dp)) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
