/*
 * Fills the editor scaffold: a close action as the primary action, an alignment toggle as the
 * secondary action only when selectionState.canToggle() is true, then a top bar and the editor
 * body. It works on the Composer directly and keeps values in remembered slots, so one coroutine
 * scope lasts across recompositions and the callbacks are rebuilt only when their inputs change.
 * Slots are matched by position, so the order of rememberedValue and changed calls must stay the
 * same on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor3

import actions.CloseEditorAction
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.createCompositionCoroutineScope
import scaffold.Content
import scaffold.TopBar
import scaffold.WidgetEditorScaffoldScope
import scaffold.primaryAction
import scaffold.secondaryAction
import ui.ComposableBlock
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.internal.composableLambda

class WidgetEditorContent(val titleState: MutableState<Any?>,
                          val textState: MutableState<Any?>,
                          val colorState: MutableState<Any?>, val canBeEditedState: MutableState<Any?>,
                          val currentFontState: MutableState<Any?>,
                          val currentAlignState: MutableState<Any?>,
                          val selectionState: EditorController,
                          val backPressEnabledState: MutableState<Any?>,
                          val pagerState: State<Any?>,
                          val context: Context,
                          val path: String,
                          val loadingState: MutableState<Any?>,
                          val errorMessageState: MutableState<Boolean>) : (WidgetEditorScaffoldScope, Composer, Int) -> Unit {
    override fun invoke(p1: WidgetEditorScaffoldScope, p2: Composer, p3: Int) {
        // coroutine scope remembered for this composition
        var rememberedScope = p2.rememberedValue()
        // The scope is created on the first composition only and reused afterwards, so coroutines
        // started by the close action and the body share it.
        if (rememberedScope === Composer.Empty) {
            rememberedScope = createCompositionCoroutineScope(EmptyCoroutineContext, p2)
            p2.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as CoroutineScope
        // The non-short-circuit or makes every changed call run each time, so each input is
        // recorded in its slot; short-circuiting would skip calls and shift later slots.
        val changed = p2.changedInstance(scope) or p2.changed(titleState) or p2.changed(textState) or
            p2.changed(colorState) or p2.changed(canBeEditedState) or p2.changed(currentFontState) or
            p2.changed(currentAlignState) or p2.changedInstance(selectionState)
        var onClose = p2.rememberedValue()
        // The close action is rebuilt when any listed input changed. Otherwise primaryAction gets
        // the same remembered instance.
        if (changed || onClose === Composer.Empty) {
            onClose = CloseEditorAction(scope, selectionState, titleState, textState, colorState, canBeEditedState, currentFontState, currentAlignState)
            p2.updateRememberedValue(onClose)
        }
        p1.primaryAction(onClose as () -> Any)
        if (selectionState.canToggle()) {
            // Each branch opens a replace group with its own key, so the toggle's slots are added
            // or removed as a unit when canToggle changes, and later slots stay aligned.
            p2.startReplaceGroup(-20044484)
            val alignChanged = p2.changed(currentAlignState)
            var onToggle = p2.rememberedValue()
            if (alignChanged || onToggle === Composer.Empty) {
                // Key 3 makes the callback flip the Boolean in currentAlignState.
                onToggle = StateProvider(currentAlignState, 3)
                p2.updateRememberedValue(onToggle)
            }
            p1.secondaryAction(onToggle as () -> Any)
        } else {
            p2.startReplaceGroup(-629864167)
        }
        p2.endReplaceGroup()
        val topBar = composableLambda(p2, -1953237402, true, ComposableBlock(selectionState, backPressEnabledState, pagerState, 16))
        // Parsed as (p3 and 0xe) or 0x30. For example, p3 = 0x7 gives 0x6 or 0x30 = 0x36. The same
        // flags go to TopBar and Content.
        val flags = p3 and 0xe or 0x30
        p1.TopBar(topBar, p2, flags)
        // The body gets the same remembered scope as the close action.
        p1.Content(composableLambda(p2, 848786543, true, EditorBody(colorState, canBeEditedState, selectionState, textState, scope, titleState, context, path, pagerState, loadingState, errorMessageState)), p2, flags)
    }

}
