package app.ui6

import android.content.Context
import app.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher and suspends until AppContextHolder's work finishes.
 */
suspend fun loadInBackground(context: Context, stateHolder: MutableState<Any?>) {
    withContext(Dispatchers.IO, AppContextHolder(context, stateHolder))
}
