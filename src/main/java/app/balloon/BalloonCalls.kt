@file:JvmName("BalloonCalls")

package app.balloon

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kotlin caller for ColorProvider, whose Java cannot box a Color (a value class): a state holding the packed [color]. */
fun colorState(color: Long): Any = mutableStateOf(Color(color.toULong()))

/** Kotlin callers for LaunchAction, whose Java called launch's $default form (invisible to javac): [action] run in [scope]. */
fun launch(scope: CoroutineScope, action: DelayedInvokeAction) {
    scope.launch { action.run() }
}

/** [block] launched in [scope]. */
fun launch(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit) {
    scope.launch { block(this) }
}
