/*
 * Runs one of two composable bodies, chosen by variant. Variant 0 takes a DpSize, a Composer and a
 * change mask. It scopes LocalSize to that size and renders a CaptureLambda built from the stored
 * action and config. Any other variant uses only the composer and renders action.Content(config).
 * Both paths return Unit.
 */
package app.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize
import androidx.compose.runtime.Composable
import app.lambdas.CaptureLambda
import app.widget.config.WidgetConfig

class ColumnContent(
    private val action: ActionItem,
    private val config: WidgetConfig,
    private val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val size = p1 as DpSize
                val composer = p2 as Composer
                var dirty = p3 as Int
                if ((dirty and 6) == 0) {
                    // Mask bits 6 clear mean the caller gave no change state for the size, so the
                    // composer compares it: 4 for changed, 2 for unchanged.
                    dirty = dirty or if (composer.changed(size)) 4 else 2
                }
                // The first argument is false only when the bits under 0x13 equal 18 (size
                // unchanged, bit 16 set, bit 1 clear). For example, a mask of 20 gives 16, so it
                // renders.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    (@Composable {
                        CompositionLocalProvider(LocalSize provides size) { CaptureLambda(size, action, config, 7).Content() }
                    } as (Composer, Int) -> Unit)(
                        composer,
                        56,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val composer = p2 as Composer
                (@Composable { action.Content(config) } as (Composer, Int) -> Unit)(composer, 8)
                return Unit
            }
        }
    }
}
