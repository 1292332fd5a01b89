/*
 * Creates a view from the current factory and size, then sizes it. Views already attached to a
 * window are animated on the main thread, and detached ones go straight to applySizeToView.
 */
package app.widget8

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.DpSize
import app.widget8.applySizeToView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ViewFactoryTask(
        context: Context,
        sizeState: State<DpSize>,
        factory: MutableState<((Context, DpSize) -> View?)>,
        animate: Boolean
    ): View? {
        return try {
            factory.value.invoke(context, sizeState.value)?.also { v ->
                val size = sizeState.value
                if (v.isAttachedToWindow == true) {
                    // Attached views must be changed on the UI thread; Main.immediate skips a
                    // redispatch when the caller is already on it.
                    withContext(Dispatchers.Main.immediate) {
                        animateAttached(v, context, size, animate)
                    }
                } else {
                    applySizeToView(v, context, size, animate)
                }
            }
        } catch (t: Throwable) {
            // Rethrowing cancellation lets a canceling collector stop this load; any other failure
            // becomes null.
            if (t is kotlinx.coroutines.CancellationException) throw t
            null
        }
    }
