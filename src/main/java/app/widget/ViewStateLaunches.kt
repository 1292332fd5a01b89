@file:JvmName("ViewStateLaunches")

package app.widget

import androidx.compose.runtime.MutableState
import app.compose.content.InitialLoader
import app.preference.Preference
import app.startup.preload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Kotlin callers for ViewStateAccessor's kinds 6 and 12: they launch a suspend step over the state, which Java cannot write. */
@Suppress("UNCHECKED_CAST")
fun launchInitialLoader(scope: CoroutineScope, state: MutableState<*>): Job =
    scope.launch { InitialLoader(state as MutableState<Preference>)(this) }

@Suppress("UNCHECKED_CAST")
fun launchPreload(scope: CoroutineScope, state: MutableState<*>): Job =
    scope.launch { preload(state as MutableState<Any?>) }
