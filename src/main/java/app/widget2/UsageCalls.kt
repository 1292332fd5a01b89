@file:JvmName("UsageCalls")

package app.widget2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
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
    ) { invokeContent(content, this, currentComposer) }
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
    ) { invokeContent(content, this, currentComposer) }
} as (Composer, Int) -> Unit)(composer, 0)

/** [size] packed as Compose packs a DpSize (width in the high bits), as the pre-compiled usage card hands it on. */
fun packedSize(size: androidx.compose.ui.unit.DpSize): Long = dpSize(size.width.value, size.height.value)

/** The width in dp of the packed DpSize [size] (DpSize.getWidth). */
fun widthOf(size: Long): Float = Float.fromBits((size shr 32).toInt())

/** The height in dp of the packed DpSize [size] (DpSize.getHeight). */
fun heightOf(size: Long): Float = Float.fromBits(size.toInt())

/** The packed DpSize [size] as a DpSize. */
fun dpSizeOf(size: Long): androidx.compose.ui.unit.DpSize = androidx.compose.ui.unit.DpSize(widthOf(size).dp, heightOf(size).dp)

fun fillMaxSize(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

/**
 * Calls a column's or row's [content] in [scope]: a ComposableLambda (the pre-compiled callers' rememberComposableLambda),
 * whose own invoke is called since Kotlin's cast to a function type reads its arity as 2 and throws, or a plain
 * (scope, Composer, Int) lambda.
 */
private fun invokeContent(content: Any, scope: Any, composer: Composer) {
    if (content is ComposableLambda) content.invoke(scope, composer, 0)
    else @Suppress("UNCHECKED_CAST") (content as (Any, Composer, Int) -> Any?)(scope, composer, 0)
}
