package app.config2

import app.compose.draw.DeferredAction
import app.ui.artwork.ComposableBlocks
import bodies.EditorBody
import callbacks.TaggedCallback
import app.presets.BaseWidgetEditor
import editorui.EditorUi
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import app.ui5.SlotStyles
import app.ui5.UiHelpersKt
import app.data.Settings
import restart.RestartLambda
import runtime.ComposeUtils
import runtime.Composer
import runtime.Composer2
import runtime.ComposerEmpty
import runtime.MutableState
import runtime.State
import saveable.AppContextHolder
import states.StateReader
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * A single top-level instance, so every use shares the same lambda object.
 */
@JvmField
val TwoToneCachedContent = ComposableLambda(ComposableBlocks(12), false, 1097733888)

fun TwoToneContent(
    block: TwoToneBase,
    composer: Composer?,
    changed: Int
) {
    val composer2 = composer as Composer2
    composer2.startRestartGroup(-2095686881)
    var realChanged = changed
    // Bits 1-2 describe block. When the caller left them unset, block is compared with the last
    // composition: 4 means changed, 2 means unchanged.
    if ((changed and 6) == 0) {
        realChanged = (if (composer2.changedInstance(block)) 4 else 2) or changed
    }
    // The body is skipped only when block reads as unchanged (bits equal 2). Otherwise the
    // previous output is kept via skipToGroupEnd.
    if (composer2.shouldExecute(realChanged and 1, (realChanged and 3) != 2)) {
        val def: WidgetContentDefinition = BaseWidgetEditor.content(composer2)
        // The data provided by the surrounding composition wins over the widget's default data.
        var data = composer2.consume(SlotStyles.LocalData) as WidgetData?
        if (data == null) {
            data = def.defaultData()
        }
        // Throws ClassCastException if the provided or default data is not a Settings.
        val settings = data as Settings

        var listContent = arrayOfNulls<Any>(0)
        val slotStyles = UiHelpersKt.primaryLambda()
        var indexing = composer2.changedInstance(settings)
        var next = composer2.rememberedValue()
        // The initializer is rebuilt whenever settings changes. The 0 and 1 passed to
        // TwoToneStateInit tell the two saved states apart.
        if (indexing || next === ComposerEmpty.Empty) {
            next = TwoToneStateInit(settings, 0)
            composer2.updateRememberedValue(next)
        }
        // The order of these remember calls must stay fixed. Each rememberedValue() reads the next
        // slot, so reordering hands a state another's value.
        val oldGroups = AppContextHolder.rememberSaveable(
            listContent,
            slotStyles,
            next as () -> Any?,
            composer2,
            0
        ) as MutableState

        listContent = arrayOfNulls<Any>(0)
        val wallpaperRefresh = UiHelpersKt.primaryLambda()
        indexing = composer2.changedInstance(settings)
        next = composer2.rememberedValue()
        if (indexing || next === ComposerEmpty.Empty) {
            next = TwoToneStateInit(settings, 1)
            composer2.updateRememberedValue(next)
        }
        val exactPositions = AppContextHolder.rememberSaveable(
            listContent,
            wallpaperRefresh,
            next as () -> Any?,
            composer2,
            0
        ) as MutableState

        // Remembered with no key, so the derived state keeps the settings and oldGroups captured
        // on first composition.
        var pendingTarget = composer2.rememberedValue()
        if (pendingTarget === ComposerEmpty.Empty) {
            pendingTarget = ComposeUtils.derivedStateOf(DeferredAction(9, settings, oldGroups))
            composer2.updateRememberedValue(pendingTarget)
        }
        val mappingNominalCount = pendingTarget as State

        // Keyed on exactPositions only. The reader is rebuilt when that state object is replaced.
        indexing = composer2.changed(exactPositions)
        next = composer2.rememberedValue()
        if (indexing || next === ComposerEmpty.Empty) {
            next = StateReader(mappingNominalCount, exactPositions, 1)
            composer2.updateRememberedValue(next)
        }
        val refreshTriggers = next as () -> Any?

        next = composer2.rememberedValue()
        // Created once and reused for as long as this call stays in the composition.
        if (next === ComposerEmpty.Empty) {
            next = TaggedCallback(11)
            composer2.updateRememberedValue(next)
        }
        // Block's change bits (mask 0xe) are forwarded; the remaining flags are fixed.
        EditorUi.WidgetEditorContent(
            block,
            refreshTriggers,
            next as () -> Any?,
            ComposableLambdas.composableLambda(
                -109638388,
                EditorBody(block, mappingNominalCount, exactPositions, oldGroups, 3),
                composer2
            ),
            composer2,
            (realChanged and 0xe) or 0xd80
        )
    } else {
        composer2.skipToGroupEnd()
    }
    // A non-null scope lets this call rerun on its own. The lambda replays it with the original
    // changed value, not realChanged.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(block, changed, 2)
    }
}
