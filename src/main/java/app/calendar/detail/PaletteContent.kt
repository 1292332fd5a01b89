/*
 * Draws palette content for a Glance layout as a three-argument function object, and kind picks
 * what it draws. Kinds 0 and 1 stack three full-width, centered rows of PaletteCell inside a
 * column scope, using cells 0–2 or 4–6. Any other kind draws one LabelContent in a box sized by
 * the DpSize passed as scope. Every cell or label gets context and bounds; size sets the row
 * heights in the row kinds and is passed on to LabelContent in the label kind.
 */
package app.calendar.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.size
import calendar.palette.CalendarPaletteColor
import label.LabelContent

class PaletteContent(
    val size: Float,
    val context: Context,
    val bounds: Long,
    val palette: Any,
    val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    
    /**
     * Builds the label kind: kind is fixed to 2 and the text is stored as palette, which the label
     * branch casts back to String.
     */
    constructor(size: Float, bounds: Long, context: Context, text: String) : this(size, context, bounds, text, 2)
    
    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?): Any? {
        return when (kind) {
            0 -> {
                scope as ColumnScope
                val composer = composerArg as Composer
                changed as Int
                val modifier = GlanceModifier
                // the outer rows take 30% of the height each, the middle row 40%
                val third = size * 0.3f
                val top = modifier.fillMaxWidth().height(third.dp)
                val colorPalette = palette as CalendarPaletteColor
                (@Composable { Box(top, Alignment.Center) { PaletteCell(context, bounds, colorPalette, 0).Content() } } as (Composer, Int) -> Unit)(composer, 0)
                (@Composable { Box(modifier.fillMaxWidth().height((size * 0.4f).dp), Alignment.Center) { PaletteCell(context, bounds, colorPalette, 1).Content() } } as (Composer, Int) -> Unit)(composer, 0)
                (@Composable { Box(modifier.fillMaxWidth().height(third.dp), Alignment.Center) { PaletteCell(context, bounds, colorPalette, 2).Content() } } as (Composer, Int) -> Unit)(composer, 0)
                Unit
            }
            // Same layout as kind 0, but the cells are indexed 4, 5 and 6.
            1 -> {
                scope as ColumnScope
                val composer = composerArg as Composer
                changed as Int
                val modifier = GlanceModifier
                val third = size * 0.3f
                val top = modifier.fillMaxWidth().height(third.dp)
                val colorPalette = palette as CalendarPaletteColor
                (@Composable { Box(top, Alignment.Center) { PaletteCell(context, bounds, colorPalette, 4).Content() } } as (Composer, Int) -> Unit)(composer, 0)
                (@Composable { Box(modifier.fillMaxWidth().height((size * 0.4f).dp), Alignment.Center) { PaletteCell(context, bounds, colorPalette, 5).Content() } } as (Composer, Int) -> Unit)(composer, 0)
                (@Composable { Box(modifier.fillMaxWidth().height(third.dp), Alignment.Center) { PaletteCell(context, bounds, colorPalette, 6).Content() } } as (Composer, Int) -> Unit)(composer, 0)
                Unit
            }
            else -> {
                val itemSize = scope as DpSize
                val composer = composerArg as Composer
                var flags = changed as Int
                // When the caller's flags have nothing set in bits 6, composer.changed(itemSize)
                // decides: 4 is added if it reports a change, 2 if not.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(itemSize)) 4 else 2)
                }
                // The body is skipped only when flags masked by 0x13 equal 18, that is bits 2 and
                // 16 set with bit 1 clear; for example flags 18 skip, while 19 or 20 run.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    (@Composable {
                        Box(
                            GlanceModifier.size(itemSize.width, itemSize.height),
                            Alignment.Center,
                        ) { LabelContent(itemSize, context, palette as String, size, bounds).Content() }
                    } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
