package app.widget14

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * compose runtime-livedata's observeAsState, which AppPickerUi calls and Maven Central does not serve: the state
 * starts at the current value, and [NavObserverLambda] kind 2 (the observer effect R8 merged into the app) writes
 * each value the LiveData emits while the lifecycle owner observes it.
 */
@Composable
fun <T> LiveData<T>.observeAsState(): State<T?> {
    val owner = LocalLifecycleOwner.current
    val state: MutableState<T?> = remember { mutableStateOf(value) }
    DisposableEffect(this, owner) { NavObserverLambda(this@observeAsState, owner, state).invoke(this) as DisposableEffectResult }
    return state
}
