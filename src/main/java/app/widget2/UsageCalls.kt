@file:JvmName("UsageCalls")

package app.widget2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Kotlin callers for the usage widget's Java lambdas (SliderLambda, ProgressBarLambda): Glance's modifiers and Column
 * take Dp and alignment value classes, whose JVM names Java cannot spell.
 */
fun fillMaxWidth(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxWidth()

fun height(modifier: GlanceModifier, height: Float): GlanceModifier = modifier.height(height.dp)

fun padding(modifier: GlanceModifier, horizontal: Float, vertical: Float): GlanceModifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** Glance Column over [modifier] with the packed alignments (0 top/start, 1 centre, 2 bottom/end) holding [content] (a (ColumnScope, Composer, Int) lambda). */
@Suppress("UNUSED_PARAMETER")
fun column(
    modifier: GlanceModifier,
    verticalAlignment: Int,
    horizontalAlignment: Int,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = (@Composable {
    Column(
        modifier,
        when (verticalAlignment) { 0 -> Alignment.Top; 1 -> Alignment.CenterVertically; else -> Alignment.Bottom },
        when (horizontalAlignment) { 0 -> Alignment.Start; 1 -> Alignment.CenterHorizontally; else -> Alignment.End }
    ) { @Suppress("UNCHECKED_CAST") (content as (ColumnScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
} as (Composer, Int) -> Unit)(composer, 0)

fun fillMaxHeight(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxHeight()

/** A DpSize of [width] x [height] dp, packed as Compose packs it (width in the high bits). */
fun dpSize(width: Float, height: Float): Long =
    (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)

/** Compose's Color(argb), packed. */
fun color(argb: Int): Long = Color(argb).value.toLong()

/** The packed colour [color] with [alpha]. */
fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Glance Row over [modifier] with the packed alignments (0 start/top, 1 centre, 2 end/bottom) holding [content] (a (RowScope, Composer, Int) lambda). */
@Suppress("UNUSED_PARAMETER")
fun row(
    modifier: GlanceModifier,
    horizontalAlignment: Int,
    verticalAlignment: Int,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = (@Composable {
    Row(
        modifier,
        when (horizontalAlignment) { 0 -> Alignment.Start; 1 -> Alignment.CenterHorizontally; else -> Alignment.End },
        when (verticalAlignment) { 0 -> Alignment.Top; 1 -> Alignment.CenterVertically; else -> Alignment.Bottom }
    ) { @Suppress("UNCHECKED_CAST") (content as (RowScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
} as (Composer, Int) -> Unit)(composer, 0)
