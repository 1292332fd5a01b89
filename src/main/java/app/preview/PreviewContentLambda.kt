/*
 * Holds three composable preview bodies, chosen by variant. Variant 0 draws a ColoredImage with a
 * remembered ColorLambda. Variants 1 and 2 provide the size through LocalSize with a color content
 * lambda, then render the compact or the wide widget content. The size is read from a
 * Ref.ObjectRef at invoke time, so every body sees whatever value the caller stored there last.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.preview

import androidx.compose.runtime.Composer
import app.compose.locals.provideLocal as CompositionLocalProvider
import androidx.compose.ui.unit.DpSize
import androidx.glance.LocalSize
import app.compose.locals.providesValue
import app.compose.rememberComposableLambda
import app.ui.common.ColoredImage
import app.ui.lambdas.ColorLambda
import app.widget.compact.CompactContent
import app.widget.compact.CompactWidget
import app.widget.lambdas.ColorContentLambda
import app.widget.wide.WideContent
import app.widget.wide.WideWidget
import kotlin.jvm.internal.Ref

class PreviewContentLambda(
    private val size: Ref.ObjectRef<DpSize>,
    private val color: Int,
    private val variant: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Each branch skips only when changed and 3 equals 2; any other mask renders.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val currentSize = size.element
                    val currentColor = color
                    val invalid = composer.changed(currentColor)
                    var onDraw = composer.rememberedValue()
                    // The ColorLambda is rebuilt only on first composition or when the color
                    // changes, so the draw callback otherwise keeps its identity.
                    if (invalid || onDraw === Composer.Empty) {
                        onDraw = ColorLambda(currentColor, 3)
                        composer.updateRememberedValue(onDraw)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ColoredImage(currentSize, null, onDraw as (Any?) -> Unit, composer, 0, 2)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    CompositionLocalProvider(
                        providesValue(size.element, LocalSize),
                        rememberComposableLambda(811393940, ColorContentLambda(color, 1), composer),
                        composer,
                        56,
                    )
                    // CompactContent runs after the provider call, not inside its content lambda,
                    // so it takes the size as an argument.
                    CompactContent(CompactWidget, size.element, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    CompositionLocalProvider(
                        providesValue(size.element, LocalSize),
                        rememberComposableLambda(-828067076, ColorContentLambda(color, 3), composer),
                        composer,
                        56,
                    )
                    WideContent(WideWidget, size.element, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
