/*
 * Renders a clock-background choice as composable content, with three bodies chosen by kind. The
 * secondary constructor builds kind 1. Kind 1 wraps a card whose enabled state comes from the
 * background's entry in ClockBg.vipStates, and the card's content is a new kind-0 instance with
 * the same callback, background and palette. Kind 0 draws the background image tinted with the
 * palette accent and makes it clickable through a remembered SelectClickAction. Any other kind
 * forwards first, second and the composer to content as a four-argument function, and every branch
 * skips to the group end when shouldExecute returns false.
 */
package app.ui6

import app.actions.SelectClickAction
import app.assets.ClockAssets
import app.color.ColorValues
import app.color.TintFilter
import app.compose.Composer2
import app.compose.ComposerEmpty
import app.compose.lambdas.ComposableLambdas
import app.foundation.FoundationKt
import app.layout.LayoutModifiersKt
import app.resources.Painters
import app.ui.EmptyModifier
import app.ui5.UiHelpersKt
import clock.material3.bean.ClockBg
import clock.material3.bean.Palette

class ComposeSectionLambda(
    val content: Function<*>,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Puts the callback in content, the background in first and the palette in second, which is
     * the layout that kinds 0 and 1 cast back.
     */
    constructor(clockBg: ClockBg, onSelect: Function1<*, *>, palette: Palette) : this(onSelect, clockBg, palette, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer: Composer2
        when (kind) {
            0 -> {
                composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                // Trace of the second argument: changed = 16 gives 16 and 0x11 = 16, so it is
                // false; changed = 17 gives 17, so it is true.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.INSTANCE
                    val onSelect = content as Function1<*, *>
                    val clockBg = first as ClockBg
                    // This uses a non-short-circuit or, so both changed checks always run.
                    val invalid = composer.changed(onSelect) or composer.changed(clockBg)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt only when the callback or background changed, or
                    // when nothing is remembered yet, so an unchanged recomposition reuses the
                    // stored instance.
                    if (invalid || onClick === ComposerEmpty.EMPTY) {
                        onClick = SelectClickAction(onSelect, false, clockBg, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = LayoutModifiersKt.padding(
                        FoundationKt.clickable(modifier, false, null, onClick as Function0<*>, 15),
                        6
                    )
                    val painter = Painters.load(ClockAssets.imageOf(clockBg), 0, composer)
                    val tint = ColorValues.color((second as Palette).accent.argb)
                    FoundationKt.image(painter, null, clickable, null, null, 0.0f, TintFilter(tint, 5), composer, 56, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = EmptyModifier.INSTANCE
                    // The card below hands the same content and second on to kind 0, which reads
                    // them back as the callback and the palette.
                    val clockBg = first as ClockBg
                    // Backgrounds without an entry in the lookup count as enabled.
                    val state = ClockBg.vipStates.value[clockBg.id]
                    UiHelpersKt.card(
                        modifier,
                        null,
                        if (state != null) state.second else true,
                        ComposableLambdas.rememberLambda(1574189246, ComposeSectionLambda(content, clockBg, second, 0), composer),
                        composer,
                        24582
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                composer = p2 as Composer2
                val changed = (p3 as Number).toInt()
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(first, second, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
