@file:JvmName("ValueClasses")

package app.calendar

import androidx.compose.ui.graphics.Color
import calendar.palette.PaletteStyle

/**
 * Kotlin callers for the calendar's Java, which cannot call a value class's members: their JVM
 * names hold a hyphen (Color.toString-impl, PaletteStyle.box-impl).
 */

/** Color's text, Color(r, g, b, a, space), of a packed colour. */
fun colorText(packed: Long): String = Color(packed.toULong()).toString()

/** [style] as a boxed PaletteStyle, for a state that holds one. */
fun paletteStyleOf(style: Int): Any = PaletteStyle(style)
