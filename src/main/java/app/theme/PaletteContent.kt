/*
 * Emits one layout node per palette entry and fills it with a card for that palette. It builds the
 * node with the composer's reusable-node sequence, creating it while inserting and reusing it
 * otherwise. It then memoizes a PaletteCardContent and passes it, keyed by key and palette, to
 * KeyedContent before closing the node.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.items.PaletteCardContent
import app.source.PaletteSource
import app.ui.keyed.KeyedContent

class PaletteContent(
    val key: Int,
    val source: PaletteSource,
    val index: Int,
    val selection: State<*>
) : (ThemePalette, Boolean, J.E_2, Composer, Int) -> Unit {
    override fun invoke(palette: ThemePalette, selected: Boolean, itemScope: J.E_2, composer: Composer, changed: Int) {
        val modifier = G.c_2.B(G.O0_2.c, 0f)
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
        val boxScope = G.u_2.a
        val keys = arrayOf<Any?>(key, palette)
        // The remembered card is rebuilt only when source or palette is a different instance, or
        // when nothing is remembered yet. A change of index or selection alone keeps the old card.
        val inputsChanged = composer.changedInstance(source) or composer.changedInstance(palette)
        var content = composer.rememberedValue()
        if (inputsChanged || content === Composer.Empty) {
            val lambda = PaletteCardContent(source, palette, index, selection, 3)
            composer.updateRememberedValue(lambda)
            content = lambda
        }
        KeyedContent(boxScope, keys, null, content as Function2<*, *, *>, composer, 6, 2)
        composer.endNode()
    }
}
