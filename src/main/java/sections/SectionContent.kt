package sections

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.presets.BaseWidgetEditor
import app.ui6.ClockMenu
import com.garrerex.R

/**
 * Merged content lambdas of app/ui6 ClockThemeComposablesKt (declared nowhere; written from its callers): kind 28 is the
 * M3 clock editor's content (sectionLambdaOne, which DetailScreen hands its editor), the clock menu of the editor it is
 * given; kind 29 (sectionLambdaTwo) is what the scheme choices show while the palette has no look of its own (UNSET).
 */
class SectionContent(private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            28 -> (receiver as BaseWidgetEditor<*>).ClockMenu(composer, changed and 0xe)
            else -> (@Composable { Text(stringResource(R.string.clock_palette_unset_hint), Modifier.padding(8.dp)) } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
