/*
 * Draws one of several widget column bodies, chosen by the variant field, when invoked as a
 * three-argument lambda with scope, composer and change flags. Variants 0 to 2 take a PackedSize
 * scope and run the same change check on it. Unless the composer says to skip, they place a box
 * aligned CenterEnd whose content is a remembered ColumnItemContent built from the size, item,
 * color and variant. Any other variant ignores scope and flags and lays out a full-width scaffold
 * followed by a progress ring.
 */
package app.ui.summary

import app.audio.model.AudioItem
import app.widget.support.WidgetSupport
import app.widget6.progressRing
import Ic.ColorUtils
import columns.Alignment
import composition.ComposableBlocks
import factories.ModifierFactory
import modifiers.EmptyModifier
import app.editor2.PlayerLayoutLambda
import runtime.UiComposer
import runtime.UiComposerImpl
import kotlin.reflect.error.WidgetScaffold
import units.PackedSize
import app.util.Utils

class ColumnContent(
    val variant: Int,
    val textColor: Long,
    val item: AudioItem
) : Function3<Any, Any, Any, Unit> {

    /**
     * Fixes variant at 3, which falls into the else branch of invoke.
     */
    constructor(textColor: Long, item: AudioItem) : this(3, textColor, item)

    override fun invoke(
        scope: Any,
        composer: Any,
        changed: Any
    ): Unit {
        when (variant) {
            0 -> {
                // These casts throw ClassCastException unless scope is a PackedSize, changed is an
                // Int and composer is a UiComposerImpl.
                val size = (scope as PackedSize)
                var flags = changed as Int
                // Marks whether the size changed since the last composition
                if ((flags and 6) == 0) {
                    val packed = size.packedValue
                    flags = flags or (if ((composer as UiComposerImpl).changed(packed)) 4 else 2)
                }
                // 0x13 keeps bits 1, 2 and 16, and the body is skipped only when exactly 2 and 16
                // remain. For example, flags 18 masks to 18, so shouldRun is false, while flags 20
                // (set after a size change) masks to 16, so shouldRun is true.
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    WidgetSupport.renderBox(Utils.sizeToModifier(size.packedValue), Alignment.CenterEnd, ComposableBlocks.rememberBlock(-2002378251, ColumnItemContent(size, item, textColor, 0), composerImpl), composerImpl, 384, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return
            }

            // Same steps as variant 0, apart from the rememberBlock key and the variant number
            // handed to ColumnItemContent.
            1 -> {
                val size = (scope as PackedSize)
                var flags = changed as Int
                // Marks whether the size changed since the last composition
                if ((flags and 6) == 0) {
                    val packed = size.packedValue
                    flags = flags or (if ((composer as UiComposerImpl).changed(packed)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    WidgetSupport.renderBox(Utils.sizeToModifier(size.packedValue), Alignment.CenterEnd, ComposableBlocks.rememberBlock(2097388670, ColumnItemContent(size, item, textColor, 1), composerImpl), composerImpl, 384, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return
            }

            // Same steps again, with variant 2 passed to ColumnItemContent.
            2 -> {
                val size = (scope as PackedSize)
                var flags = changed as Int
                // Marks whether the size changed since the last composition
                if ((flags and 6) == 0) {
                    val packed = size.packedValue
                    flags = flags or (if ((composer as UiComposerImpl).changed(packed)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val composerImpl = composer as UiComposerImpl
                if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                    WidgetSupport.renderBox(Utils.sizeToModifier(size.packedValue), Alignment.CenterEnd, ComposableBlocks.rememberBlock(1027736124, ColumnItemContent(size, item, textColor, 2), composerImpl), composerImpl, 384, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return
            }

            else -> {
                // Here scope and changed are unused and composer only has to be a UiComposer, so
                // this path has no skip check.
                val uiComposer = (composer as UiComposer)
                WidgetScaffold.render(ModifierFactory.wrapContentHeight(ModifierFactory.fillMaxWidth(EmptyModifier)), 1, 0, ComposableBlocks.rememberBlock(-701695767, PlayerLayoutLambda(textColor, 2), uiComposer), uiComposer, 3072, 4)
                // The ring comes after the scaffold and gets textColor passed through
                // ColorUtils.withAlpha with 1.0f and 0.12f.
                progressRing(0, ColorUtils.withAlpha(1.0f, 0.12f, textColor), item, uiComposer)
                return
            }
        }
    }
}
