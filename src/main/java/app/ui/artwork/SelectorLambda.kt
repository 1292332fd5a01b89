/*
 * A single function object that does a different small job for each index fixed at construction.
 * Depending on the index, it reads a field, tests a palette mode or type string, returns a
 * constant, rebuilds saved state objects from lists, registers a Koin ImageLoader singleton, or
 * sets a semantics or graphics-layer property. ClockEditorSpec uses index 0 as its keyOf. The
 * argument is cast for each index without any check, so a wrong type throws ClassCastException.
 * Indices 3 and 19 always throw through error, and any index outside 0..28 returns an empty
 * string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.artwork

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.effects.DisposeCallbacks
import coil3.ImageLoader
import android.content.Context
import cards.CardData
import deviceinfo.DeviceInfo
import player.bean.CommonPlayerBean
import entries.EntryResolver
import items.ItemLambda
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import panels.PanelData
import panels.PanelType
import panels.PanelWeight
import shared.SharedLambda
import weighted.WeightedScope
import widget.WidgetEntry

class SelectorLambda(val index: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (index) {
            // Indices 0 and 28 both return the bean's targetPkg.
            0 -> return (o as CommonPlayerBean).targetPkg
            1 -> {
                val data = o as DeviceInfo
                // When the palette mode differs from the fixed value, only the two listed types
                // give true. When it matches, the result is true for every type.
                if (data.palette.paletteMode.value != "16a5fc0f") {
                    val type = data.type
                    return type == "935c8038" || type == "9e6256ab"
                }
                return true
            }
            2 -> {
                // Multiplier per component type
                val type = (o as DeviceInfo).type
                // Example: "MEMORY_01" gives 4.0f, "M_S" gives 2.0f, and any unlisted type gives
                // 1.0f.
                return when (type) {
                    "STORAGE_01" -> 4.0f
                    "STORAGE_02" -> 1.0f
                    "935c8038", "9e6256ab" -> 2.0f
                    "MEMORY_01" -> 4.0f
                    "MEMORY_02" -> 1.0f
                    "M_S" -> 2.0f
                    else -> 1.0f
                }
            }
            3 -> {
                // k6.a_2.b((o as Je.h_2).a): library names RENAMED.md does not identify (Je is okio's package)
                error("SelectorLambda kind 3: k6.a_2.b over Je.h_2 is an unidentified library call")
            }
            4 -> {
                return true
            }
            5 -> {
                val module = o as Module
                // Declares an ImageLoader singleton under the qualifier "common" with
                // createdAtStart false. SharedLambda(27) builds it when it is first requested.
                module.single<ImageLoader>(
                    named("common"),
                    false,
                    SharedLambda(27),
                )
                return Unit
            }
            6 -> {
                return true
            }
            7 -> {
                return EntryResolver.resolve(o as WidgetEntry).id
            }
            8 -> {
                return Unit
            }
            9 -> {
                // Rebuilds grid state from a saved two-entry list: index 0 holds the first
                // IntArray and index 1 the second. A shorter list throws
                // IndexOutOfBoundsException.
                val list = o as List<*>
                val first = list[0] as IntArray
                val second = list[1] as IntArray
                return LazyStaggeredGridState(first, second, null)
            }
            10 -> {
                // `o as L4.h_2`: a library class RENAMED.md does not identify; the value is handed on as it is
                return o
            }
            11 -> {
                return "DigitalClockEditor"
            }
            12 -> {
                return (o as PanelData).info.paletteMode.value == "16a5fc0f"
            }
            13 -> {
                return 2.4f
            }
            14 -> {
                val scope = o as WeightedScope
                val weights = listOf(
                    PanelWeight(PanelType.CLOCK, 0.75),
                    PanelWeight(PanelType.CALENDAR, 0.25),
                )
                for (weight in weights) {
                    // Adds CLOCK at 0.75 and then CALENDAR at 0.25, in list order. Each item gets
                    // its own ItemLambda bound to its weight.
                    scope.item(weight.weight, 0, composableLambdaInstance(-1686681224, true, ItemLambda(weight, 4)))
                }
                return Unit
            }
            15 -> {
                // Example: a saved list of [2, 0.5f, 10] restores page 2 with offset 0.5 and a
                // page count of 10.
                val list = o as List<*>
                val page = list[0] as Int
                val offset = list[1] as Float
                // The page count is the list's third entry (the pager state's saved form).
                return PagerState(page, offset) { list[2] as Int }
            }
            16 -> {
                return (o as Context).getString(2131821005)
            }
            17 -> {
                return (o as CardData).info.paletteMode.value == "16a5fc0f"
            }
            18 -> return 2.4f
            19 -> {
                // L0.U_2's E/B/a on the GraphicsLayerScope of kind 24: two Float setters (of -8 and 16 times a(), its
                // density) that nothing in the tree tells apart among the scope's translation, elevation and camera setters
                error("SelectorLambda kind 19: L0.U_2 is an unidentified library class")
            }
            20 -> return false
            21 -> {
                return 1.0f
            }
            22 -> {
                return "-1"
            }
            // Marks the receiving node as a selectable group in the semantics tree.
            23 -> {
                (o as SemanticsPropertyReceiver)[SemanticsProperties.SelectableGroup] = Unit
                return Unit
            }
            24 -> {
                // L0.U_2 = ui.graphics GraphicsLayerScope, g(false) its clip (the graphicsLayer { clip = false } of
                // app/screen2 WidgetCallbacks 2 and 9 and app/balloon LambdaDispatcher; a match of shape, not proven)
                (o as GraphicsLayerScope).clip = false
                return Unit
            }
            25 -> {
                // Each call returns a new DisposeCallbacks(0), so results are never shared.
                return DisposeCallbacks(0)
            }

            26 -> return true
            27 -> {
                return 3.0f
            }
            28 -> {
                return (o as CommonPlayerBean).targetPkg
            }
            else -> return ""
        }
    }
}
