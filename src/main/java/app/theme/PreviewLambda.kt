/*
 * Renders one of several preview bodies from a single composable lambda type, with kind choosing
 * the body and the untyped fields owner and callback cast in each branch. Kind 0 draws a rendered
 * widget from a State of PreviewOptions. Kind 1 provides LocalItemModifier around constrained
 * content. Kinds 2 and 4 wrap gallery and palette widget content. Kind 3 and any other value build
 * a slider node. Kinds 0, 1, 2 and 4 check their changed flags and call skipToGroupEnd when the
 * composer may skip.
 */
package app.theme

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import app.callbacks.CallbackLambda
import app.config.WidgetConfig
import app.controls.ControlEffect
import app.editor.ConstrainedContent
import app.gallery.GalleryContent
import app.gallery.GalleryItem
import app.input.NumberSlider
import app.palette.PaletteWidgetContent
import app.preview.RenderedWidget
import app.render.WidgetRenderer
import app.settings.SettingsEffect
import app.ui.locals.LocalItemModifier

class PreviewLambda(
    val owner: Any?,
    val callback: Any?,
    val index: Int,
    val kind: Int
) : (Any?, Composer, Int) -> Unit {

    /**
     * Maps (index, owner, callback, kind) onto the primary order (owner, callback, index, kind).
     */
    constructor(index: Int, owner: Any?, callback: Function1<*, *>, kind: Int) : this(owner, callback, index, kind)

    /**
     * Puts options into callback and fixes kind at 0, which later reads callback as a State of
     * PreviewOptions.
     */
    constructor(renderer: WidgetRenderer, index: Int, options: State<*>) : this(renderer, options, index, 0)

    override fun invoke(a: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // For example, changed = 16 gives 16 and 0x11 = 16, so false is passed and the
                // composer decides whether to run the body; changed = 17 gives 17, so true is
                // passed.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Reading the State's value here subscribes this group, so a new
                    // PreviewOptions value recomposes it.
                    val value = (callback as State<*>).value as PreviewOptions
                    RenderedWidget(owner as WidgetRenderer, 2.0f, 0.95f, value, index, false, composer, 432, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val scope = a as BoxWithConstraintsScope
                var flags = changed
                // When the bits masked by 6 are empty, the scope's change status is folded in: 4
                // if composer.changed reports a new scope, otherwise 2. For example, changed 0
                // with an unchanged scope becomes 2, and 2 and 0x13 = 2 differs from 18, so true
                // is passed on.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val density = composer.consume(LocalDensity)
                    val bounds = owner as G.C0_2
                    with(density) {
                        Rect(Offset(0f, 0f), Size(scope.maxWidth.toPx(), bounds.d().toPx()))
                    }
                    val density2 = composer.consume(LocalDensity)
                    with(density2) {
                        val top = scope.maxHeight.toPx() - bounds.c().toPx()
                        Rect(Offset(0f, top), Size(scope.maxWidth.toPx(), scope.maxHeight.toPx()))
                    }
                    // LocalItemModifier is provided with the plain Modifier companion for the
                    // constrained content built below.
                    val provided = LocalItemModifier provides Modifier
                    p0.r_2.a(
                        provided,
                        x0.d_2.d(-319997826, ConstrainedContent(callback as oc.b_2, index, bounds), composer),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val size = a as D1.h_2
                var flags = changed
                // Uses the same flag folding as kind 1, but keys it on the argument's a property
                // instead of the whole argument.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(size.a)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val modifier = Dc.a_2.B(I2.v_2.a)
                    val item = callback as GalleryItem
                    val context = owner as Context
                    Ac.a_2.i(
                        modifier, 0, 0,
                        x0.d_2.d(1571250883, GalleryContent(size, context, item, index), composer),
                        composer, 3072, 6
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val modifier = G.O0_2.d(G.c_2.E(G.O0_2.c(Modifier, 1.0f), 0f, 5f, 0f, 0f), 20f)
                val measurePolicy = G.p_2.d(E0.c_2.A, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = E0.a_2.c(modifier, composer)
                val factory = e1.h_2.b
                // The node steps must keep this order: startReusableNode, then createNode while
                // inserting or useNode when reusing, then the node's values, and endNode at the
                // end of the branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                p0.r_2.J(e1.h_2.g, measurePolicy, composer)
                p0.r_2.J(e1.h_2.f, localMap, composer)
                p0.r_2.y(composer, keyHash, e1.h_2.j)
                p0.r_2.F(composer, e1.h_2.k)
                p0.r_2.J(e1.h_2.d, materialized, composer)
                // The slider value comes from index converted to Double, and 66.0 and 75.0 are
                // fixed arguments.
                val value = index.toDouble()
                // The effect is created once, on the first composition of this group, and is not
                // replaced afterwards.
                var effect = composer.rememberedValue()
                val empty = Composer.Empty
                if (effect === empty) {
                    effect = SettingsEffect(25)
                    composer.updateRememberedValue(effect)
                }
                p0.r_2.c(true, effect as Function1<*, *>, composer)
                val onValueChange = callback as Function1<*, *>
                val callbackChanged = composer.changed(onValueChange)
                // The rememberedValue reads run in slot order, with the effect slot first and the
                // listener slot second. Moving either call would give each one the other's stored
                // object.
                var listener = composer.rememberedValue()
                // The listener is rebuilt whenever composer.changed reports a different callback,
                // so it wraps the current onValueChange.
                if (callbackChanged || listener === empty) {
                    listener = CallbackLambda(2, onValueChange)
                    composer.updateRememberedValue(listener)
                }
                NumberSlider(value, 66.0, 75.0, listener as Function1<*, *>, composer, 432, 0)
                composer.endNode()
            }

            4 -> {
                val size = a as D1.h_2
                var flags = changed
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(size.a)) 4 else 2
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // The scaled size derived from a is used twice: once for the modifier and once
                    // for PaletteWidgetContent.
                    val scaledSize = Ic.J_2.W(0.8f, 1.0f, size.a)
                    val modifier = U4.g_2.o(De.l.D(scaledSize), Color.b(0.0f, Color.i))
                    val config = callback as WidgetConfig
                    val context = owner as Context
                    qc.f_2.a(
                        modifier, 0, 0,
                        x0.d_2.d(998096075, PaletteWidgetContent(scaledSize, context, config, size, index, 1), composer),
                        composer, 3072, 4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Builds the same node and slider as kind 3, differing only in the remembered
                // ControlEffect(13) and the CallbackLambda tag 9.
                val modifier = G.O0_2.d(G.c_2.E(G.O0_2.c(Modifier, 1.0f), 0f, 5f, 0f, 0f), 20f)
                val measurePolicy = G.p_2.d(E0.c_2.A, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = E0.a_2.c(modifier, composer)
                val factory = e1.h_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                p0.r_2.J(e1.h_2.g, measurePolicy, composer)
                p0.r_2.J(e1.h_2.f, localMap, composer)
                p0.r_2.y(composer, keyHash, e1.h_2.j)
                p0.r_2.F(composer, e1.h_2.k)
                p0.r_2.J(e1.h_2.d, materialized, composer)
                val value = index.toDouble()
                var effect = composer.rememberedValue()
                val empty = Composer.Empty
                if (effect === empty) {
                    effect = ControlEffect(13)
                    composer.updateRememberedValue(effect)
                }
                p0.r_2.c(true, effect as Function1<*, *>, composer)
                val onValueChange = callback as Function1<*, *>
                val callbackChanged = composer.changed(onValueChange)
                var listener = composer.rememberedValue()
                if (callbackChanged || listener === empty) {
                    listener = CallbackLambda(9, onValueChange)
                    composer.updateRememberedValue(listener)
                }
                NumberSlider(value, 66.0, 75.0, listener as Function1<*, *>, composer, 432, 0)
                composer.endNode()
            }
        }
    }
}
