/*
 * Lays out the widget's column: a full-width header row of height dateHeight, then a centred
 * full-size box holding WidgetPermissionContent in its usage variant. The content below the header
 * is sized from the packed size minus the header and spacing.
 */
package app.widget2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import app.data.SimpleTwoTonePalette

/** Column content of the widget: a header row above a box with the usage content. */
class WidgetColumnContent(
    val packedSize: Long,
    val ctx: Context,
    val dateHeight: Float,
    val accent: Int,
    val itemSpacing: Float,
    val palette: SimpleTwoTonePalette,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The header comes first and the content box second. The content height is
     * heightOf(packedSize) minus one itemSpacing and dateHeight, so a height of 200 with spacing 8
     * and dateHeight 40 leaves 152, while the width is kept whole.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        val modifier = GlanceModifier
        // The header uses the date variant of WidgetRowContent, sized from the whole packed size
        // rather than the reduced size below.
        row(
            modifier.fillMaxWidth().height(dateHeight.dp),
            0,
            1,
            (
                WidgetRowContent(ctx, dateHeight, dpSizeOf(packedSize), accent)
            ),
            composer,
            3072,
            2,
        )
        // Space left for the content below the header row
        val listSize = dpSize(
            widthOf(packedSize) - 0 * itemSpacing,
            heightOf(packedSize) - itemSpacing * 1.0f - dateHeight,
        )
        (@Composable { Box(
            modifier.fillMaxSize(),
            Alignment.Center,
            { (
                WidgetPermissionContent(ctx, listSize, palette, packedSize, accent, 0)
            ).invoke(currentComposer, 0) },
        ) } as (Composer, Int) -> Unit)(
            composer,
            0,
        )
    }
}
