/*
 * Suspends the caller while UpdateCheckCoroutine runs with the context and navigation controller
 * on Dispatchers.IO.
 */
package app.ui.screen

import android.content.Context
import androidx.navigation.NavHostController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun WidgetInitLambda(context: Context, data: NavHostController) {
    withContext(Dispatchers.IO, UpdateCheckCoroutine(context, data))
}
