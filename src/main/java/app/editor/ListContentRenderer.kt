/*
 * Renders one entry of a lazy list in one of three layouts chosen by kind: a reorderable photo
 * thumbnail, a square style tile, or a clock background option card. In invoke, p1 is the lazy
 * item scope, p2 the index into items and p3 the Composer, while p4 is never read. Each branch
 * reads its item by index and hands drawing to a composableLambda wrapping another content class.
 * In kinds 1 and 2 the selected entry gets a 2dp border and every other entry a 0.3dp border.
 */
package app.editor

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.clockbg.ClockBgOptionContent
import app.reorder.ReorderableItem
import app.reorder.ReorderableState
import app.ui.badge.LazySelectStyle
import clock.material3.bean.ClockBg
import app.ui6.ComposeSectionLambda
import photo.model.SimplePhotoItem
import photo.model.SimplePhotoList

/**
 * What selection, onSelect and onAction hold depends on kind. Each branch casts them to the type
 * it needs, so passing values that do not match kind fails with a cast exception.
 */
internal class ListContentRenderer(
    private val items: List<*>,
    private val selection: Any?,
    private val onSelect: Any?,
    private val onAction: Any?,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            // In kind 0, selection is the reorder state and onSelect is the photo list, which
            // ListItemContent kind 0 uses for the thumbnail aspect ratio.
            0 -> {
                val currentItem = items[p2 as Int] as SimplePhotoItem
                (p1 as LazyItemScope).ReorderableItem(
                    selection as ReorderableState,
                    currentItem,
                    null,
                    false,
                    composableLambda(
                        p3 as Composer,
                        1741428508,
                        true,
                        ListItemContent(
                            currentItem,
                            onSelect as SimplePhotoList,
                            onAction,
                            0
                        )
                    )
                )
            }

            // In kind 1, selection is the tile style and onSelect is the currently chosen item,
            // compared by equality to decide the border.
            1 -> {
                val currentItem = items[p2 as Int]
                val font = selection as LazySelectStyle
                // If the style sets no background, the tile uses the theme surface color.
                val color = font.backgroundColor ?: MaterialTheme.colorScheme.surface
                val border = if (currentItem == onSelect) {
                    BorderStroke(2.dp, SolidColor(Color.g))
                } else {
                    BorderStroke(0.3.dp, SolidColor(Color.d))
                }
                // Full width with a 1:1 aspect ratio makes each tile a square as wide as its cell.
                Surface(
                    modifier = Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f, false).padding(0.dp),
                    shape = RoundedCornerShape(font.cornerRadius),
                    color = color,
                    border = border,
                    content = composableLambda(
                        p3 as Composer,
                        826920799,
                        true,
                        ComposeSectionLambda(onAction, currentItem, font, 1)
                    )
                )
            }

            else -> {
                // In every other kind, selection is the chosen ClockBg, and onSelect and onAction
                // go unchanged to the option content.
                val currentItem = items[p2 as Int] as ClockBg
                val border = if (currentItem == selection as ClockBg) {
                    BorderStroke(2.dp, SolidColor(Color.g))
                } else {
                    BorderStroke(0.3.dp, SolidColor(Color.d))
                }
                Card(
                    modifier = Modifier.size(60.dp).padding(5.dp),
                    shape = RoundedCornerShape(6.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.d),
                    elevation = CardDefaults.cardElevation(0.dp),
                    border = border,
                    content = composableLambda(
                        p3 as Composer,
                        1634676456,
                        true,
                        ClockBgOptionContent(currentItem, onSelect, onAction)
                    )
                )
            }
        }
    }
}
