package app.lifecycle

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.editor2.PlayerController
import app.editor2.PollStorageContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The player editor's lifecycle observer (app/compose/content PlayerEditorLambda, kind 1), declared nowhere and written
 * from that caller: each time the editor's screen resumes (say, back from the access settings) it polls the access
 * again into [state].
 */
class PlayerLifecycleObserver(
    val scope: CoroutineScope,
    val controller: PlayerController,
    val context: Context,
    val state: MutableState<*>,
    val kind: Int,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        @Suppress("UNCHECKED_CAST")
        scope.launch { PollStorageContinuation(controller, context, state as MutableState<Boolean>)() }
    }
}
