@file:JvmName("WorldClockCardCalls")

package app.clock.worldclock

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

/**
 * Kotlin callers for WorldClockCardLayout's Java, which cannot name functions whose JVM names hold
 * a hyphen (DpSize's width, height and constructor, Glance's padding with Dps).
 */

/** The width, in dp, of a DpSize packed in [packed] (DpSize packs its width in the high 32 bits). */
fun dpWidth(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/** The height, in dp, of a DpSize packed in [packed] (the low 32 bits). */
fun dpHeight(packed: Long): Float = Float.fromBits(packed.toInt())

/** GlanceModifier.padding(horizontal, vertical) in dp. */
fun padding(modifier: GlanceModifier, horizontal: Float, vertical: Float): GlanceModifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

/** The DpSize packed in [packed], boxed, for a call that takes one. */
fun dpSize(packed: Long): Any = DpSize(dpWidth(packed).dp, dpHeight(packed).dp)
