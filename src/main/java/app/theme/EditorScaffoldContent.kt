/*
 * Fills the leading and trailing slots of a DetailHolder with composable content, choosing between
 * two pairs of slot builders by a private kind code. The public constructor that is called sets
 * the kind: the one taking index before bounds gives kind 0, and the one taking bounds second
 * gives kind 1. Both pass the same viewModel, state and four mutable states through. Kind 0 also
 * remembers a random key and a WidgetDispatchFunction built from it before filling the slots, and
 * gives the same key to the trailing ScreenContent.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.albumart.RendererPreviewContent
import app.crop2.CropScreenContent
import app.editor2.AudioPlayerEditor
import app.widget.DetailHolder
import app.widget.WidgetDispatchFunction
import app.widget.setLeadingSlot
import app.widget.setTrailingSlot
import app.widget7.WidgetContentDefinition
import kotlin.random.Random
import p0.r_2
import x0.d_2

// EditorScaffoldContent — Function3 that fills the leading and trailing slots of the player widget editor scaffold; `kind` selects the editor variant
public class EditorScaffoldContent private constructor(private val kind: Int, private val viewModel: AudioPlayerEditor, private val bounds: WidgetContentDefinition, private val index: Int, private val state: State<*>, private val first: MutableState<*>, private val second: MutableState<*>, private val third: MutableState<*>, private val fourth: MutableState<*>): Function3<DetailHolder, Composer, Int, Unit> {

    public constructor(viewModel: AudioPlayerEditor, index: Int, state: State<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, bounds: WidgetContentDefinition) : this(0, viewModel, bounds, index, state, first, second, third, fourth)

    public constructor(viewModel: AudioPlayerEditor, bounds: WidgetContentDefinition, index: Int, state: State<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>) : this(1, viewModel, bounds, index, state, first, second, third, fourth)

    override fun invoke(scope: DetailHolder, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // On the first composition rememberedValue() returns Composer.Empty, so a key in
                // [1073741823, Int.MAX_VALUE) is drawn and stored, and later recompositions get
                // that stored key back. The two remembered reads here must stay in this order,
                // because remembered slots are matched by position.
                val randomKey = (composer.rememberedValue().let { remembered -> if (remembered === Composer.Empty) { val created = Random.nextInt(1073741823, Int.MAX_VALUE); composer.updateRememberedValue(created); created } else remembered } as Number).toInt()
                r_2.c(true, composer.rememberedValue().let { remembered -> if (remembered === Composer.Empty) { val created = WidgetDispatchFunction(randomKey, 1); composer.updateRememberedValue(created); created } else remembered } as WidgetDispatchFunction, composer)
                // Each slot call keeps only the scope bits of changed (mask 14) and ORs in 48 for
                // the wrapped lambda argument.
                setLeadingSlot(scope, d_2.d(-1230704021, PreviewLambda(viewModel, index, state), composer), composer, (changed and 14) or 48)
                setTrailingSlot(scope, d_2.d(-17482302, ScreenContent(first, second, third, fourth, index, bounds, randomKey, state), composer), composer, (changed and 14) or 48)
            }
            else -> {
                setLeadingSlot(scope, d_2.d(-280900522, RendererPreviewContent(viewModel, bounds, index, state, 2), composer), composer, (changed and 14) or 48)
                setTrailingSlot(scope, d_2.d(1776230957, CropScreenContent(viewModel, index, state, first, second, third, fourth, bounds), composer), composer, (changed and 14) or 48)
            }
        }
    }
}
