/*
 * Either configures a LazySelectScope for a palette list or places a child Placeable, depending on
 * kind: 0 takes the scope path and any other value takes the placement path. The untyped fields
 * are cast separately in each branch. In the first path width and height become the key and the
 * index of PaletteContent, and in the second path they are the container size.
 */
package app.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.lambdas.StateLambda
import app.source.PaletteSource
import app.ui.badge.LazySelectScope

class LazySelectLambda(
    val holder: Any?,
    val width: Int,
    val item: Any?,
    val height: Int,
    val owner: Any?,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(a: Any?) {
        when (kind) {
            0 -> (a as LazySelectScope).let {
                it.rowCount = 1
                it.itemCount = 100
                it.itemSize = 10.0f
                it.aspectRatio = 2.2846975f
                it.mode = 10
                it.index = 3
                it.toggler = StateLambda(holder as MutableState<*>, 3)
                val content = PaletteContent(width, item as PaletteSource, height, owner as State<*>)
                it.items = x0.c_2(content, true, 374918426)
            }

            else -> (a as Placeable.PlacementScope).let {
                val alignmentCallback = (holder as G.e1_2).C as (IntSize, LayoutDirection) -> IntOffset
                val placeable = item as Placeable
                // The callback receives the free space left around the placeable. For example,
                // width 300 with a placeable 100 wide gives 200 horizontally, which the callback
                // turns into an offset together with the layout direction.
                val position = alignmentCallback(
                    IntSize(width - placeable.width, height - placeable.height),
                    (owner as MeasureScope).layoutDirection
                )
                with(it) { placeable.place(position) }
            }
        }
    }
}
