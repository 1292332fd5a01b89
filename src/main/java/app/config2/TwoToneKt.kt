@file:JvmName("TwoToneKt")

package app.config2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.clock.model.PaletteMode
import app.data.Settings
import app.data.TwoTonePalette
import app.widget.LocalWidgetData
import app.widget7.WidgetContentDefinition
import bodies.EditorBody
import editorui.EditorUi

/**
 * A single top-level instance, so every use shares the same lambda object.
 */
@JvmField
val TwoToneCachedContent: @Composable (TwoToneBase) -> Unit = { block -> TwoToneContent(block) }

@Composable
fun TwoToneContent(
    block: TwoToneBase
) {
    val def: WidgetContentDefinition = block.renderer()
    // The data provided by the surrounding composition wins over the widget's default data.
    var data = LocalWidgetData.current
    if (data == null) {
        data = def.defaultData
    }
    // Throws ClassCastException if the provided or default data is not a Settings.
    val settings = data as Settings

    // The initializer is rebuilt whenever settings changes. The 0 and 1 passed to
    // ValueSupplier (the two-tone states' initializer) tell the two saved states apart.
    // The order of these remember calls must stay fixed. Each rememberedValue() reads the next
    // slot, so reordering hands a state another's value.
    @Suppress("UNCHECKED_CAST")
    val oldGroups = rememberSaveable { ValueSupplier(settings, 0).invoke() as MutableState<TwoTonePalette> }

    @Suppress("UNCHECKED_CAST")
    val exactPositions = rememberSaveable { ValueSupplier(settings, 1).invoke() as MutableState<PaletteMode> }

    // Remembered with no key, so the derived state keeps the settings and oldGroups captured
    // on first composition.
    val mappingNominalCount: State<Settings> = remember { derivedStateOf { settings.withValues(oldGroups.value) } }

    // Keyed on exactPositions only. The reader is rebuilt when that state object is replaced.
    val refreshTriggers = remember(exactPositions) { { mappingNominalCount.value } }

    // Created once and reused for as long as this call stays in the composition.
    val next = remember { {} }
    EditorUi.WidgetEditorContent(
        block,
        refreshTriggers,
        next,
    ) {
        EditorBody(block, mappingNominalCount, exactPositions, oldGroups)
    }
}
