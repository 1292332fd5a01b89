@file:JvmName("BalloonCalls")

package app.balloon

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/** Kotlin caller for ColorProvider, whose Java cannot box a Color (a value class): a state holding the packed [color]. */
fun colorState(color: Long): Any = mutableStateOf(Color(color.toULong()))
