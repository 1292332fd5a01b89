/*
 * Acts as a composable lambda of type (scope, composer, flags). Each call draws the block chosen
 * by variant and reads firstState and secondState as whatever types that branch expects. Click and
 * select callbacks are kept in the composer's remembered slot and are rebuilt only when a state
 * object changes or the slot is still empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.palette.ColorPalette
import app.palette.list.ColorListSection
import app.palette.picker.PaletteSelection
import app.preference.Preference
import app.ui.actions.StateAction
import app.ui.helpers.resolveStringResource
import app.ui.settings.PreferenceRow
import app.ui.text.themeModeLabel
import app.widget7.WidgetPreview
import app.widget7.WidgetContentDefinition as WidgetRenderer
import app.widget7.WidgetData as WidgetState
import app.widget.theme.WidgetTheme

// One class for several content blocks; variant picks the block to render.
class PreviewContentLambda(
    @JvmField val firstState: MutableState<*>,
    @JvmField val secondState: MutableState<*>,
    @JvmField val variant: Int
) : (Any, Composer, Int) -> Unit {
    override fun invoke(
        scope: Any,
        composer: Composer,
        flags: Int
    ) {
        // Each branch casts the states differently, so a state holding another type fails with
        // ClassCastException at the first value read.
        when (variant) {
            0 -> {
                // The block runs unless flags mark the inputs unchanged (bits 0x11 equal 16) and
                // bit 1 does not force execution.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val title = resolveStringResource(composer, 2131820654)
                    // secondState must hold a Preference, and its darkMode picks the summary text.
                    val summary = themeModeLabel(composer, (secondState.value as Preference).darkMode)
                    val icon = Icons.Filled.DarkMode
                    // A new StateAction is stored when firstState changed or nothing is remembered
                    // yet; otherwise the row keeps the same onClick.
                    val stateChanged = composer.changed(firstState)
                    var onClick = composer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = StateAction(firstState, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    PreferenceRow(title, summary, icon, null, onClick as () -> Unit, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // Builds colorCount colors, so colors must have at least that many entries; this
                // branch and the next have no skip check.
                val colors = List((firstState.value as ColorPalette).colorCount) { index ->
                    Color((firstState.value as ColorPalette).colors[index])
                }
                // The non-short-circuit or makes both changed calls run, so each one records its
                // state in the slot table.
                val stateChanged = composer.changed(firstState) or composer.changed(secondState)
                var onSelect = composer.rememberedValue()
                if (stateChanged || onSelect === Composer.Empty) {
                    // Follows the same remembered pattern as above, with tag 1; the day-color
                    // branch uses 2.
                    onSelect = PaletteSelection(firstState, secondState, 1)
                    composer.updateRememberedValue(onSelect)
                }
                @Suppress("UNCHECKED_CAST")
                ColorListSection(colors, onSelect as (Int) -> Unit, null, composer, 0)
            }
            2 -> {
                // Always builds exactly seven day colors, so dayColors needs at least seven
                // entries.
                val colors = List(7) { index ->
                    Color((firstState.value as WidgetTheme).dayColors[index])
                }
                val stateChanged = composer.changed(firstState) or composer.changed(secondState)
                var onSelect = composer.rememberedValue()
                if (stateChanged || onSelect === Composer.Empty) {
                    onSelect = PaletteSelection(firstState, secondState, 2)
                    composer.updateRememberedValue(onSelect)
                }
                @Suppress("UNCHECKED_CAST")
                ColorListSection(colors, onSelect as (Int) -> Unit, null, composer, 0)
            }
            else -> {
                // Any variant other than 0 to 2 shows the widget preview, with firstState holding
                // the renderer and secondState the data.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    WidgetPreview(
                        firstState.value as WidgetRenderer,
                        secondState.value as WidgetState,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
