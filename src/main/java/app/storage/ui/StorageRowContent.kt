/*
 * Builds the row layout of a storage item. A square box as tall as the item holds the badge,
 * followed by a full-width column with the bold subtitle, a progress bar and the title. Font sizes
 * scale with the item size, at 0.23 for the subtitle and 0.15 for the title.
 */
package app.storage.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnitType
import androidx.glance.GlanceModifier
import androidx.glance.LocalSize
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.glance.scaledFontSize

/** Square badge on the left, texts and progress on the right. */
@Composable
internal fun RowScope.StorageRowContent(
    size: DpSize,
    context: Context,
    style: StorageItemStyle,
    color: Int
) {
    // The box is size.height on each side, so the badge stays square whatever the item's width.
    Box(
        modifier = GlanceModifier.size(size.height),
        contentAlignment = Alignment.Center
    ) {
        StorageBadge(size, context, style, color)
    }
    // The column takes whatever width is left beside the badge.
    Column(modifier = GlanceModifier.fillMaxWidth()) {
        StorageColumnContent(style, context, color, size)
    }
}

@Composable
internal fun ColumnScope.StorageColumnContent(
    style: StorageItemStyle,
    context: Context,
    color: Int,
    size: DpSize
) {
    Text(
        text = style.getSubtitle(context),
        style = TextStyle(
            color = ColorProvider(Color(color)),
            fontSize = scaledFontSize(0.23f, size, TextUnitType.Sp),
            fontWeight = FontWeight.Bold
        )
    )
    // The progress bar gets the width beside the badge and a thin strip of height.
    CompositionLocalProvider(
        LocalSize provides size - DpSize(size.height, size.height * 0.95f)
    ) {
        // Inside this block, LocalSize loses the badge width and 95% of the height, so a 200×50 dp
        // item gives the bar 150×2.5 dp. StorageProgress still receives the full size as its
        // argument.
        StorageProgress(size, color, style, context)
    }
    Text(
        text = style.getTitle(context),
        style = TextStyle(
            color = ColorProvider(Color(color)),
            fontSize = scaledFontSize(0.15f, size, TextUnitType.Sp),
            fontWeight = FontWeight.Normal
        )
    )
}
