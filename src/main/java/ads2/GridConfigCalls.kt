@file:JvmName("GridConfigCalls")

package ads2

import androidx.compose.ui.unit.Dp

/** Kotlin caller for StaggeredGridConfig.toString (Java cannot name Dp's toString-impl): "16.0.dp". */
fun dpText(value: Float): String = Dp(value).toString()
