/*
 * Runs LoadDoubleCoroutine's invokeSuspend on the IO dispatcher with the context and widget state,
 * suspending the caller until it returns.
 */
package app.calendar.detail

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateWidget(context: Context, widgetStateFlow: MutableState<Any?>) {
    withContext(Dispatchers.IO) {
        LoadDoubleCoroutine(context, widgetStateFlow, null).invokeSuspend(Unit)
    }
}
