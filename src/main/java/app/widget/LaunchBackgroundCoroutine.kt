/*
 * Stores a context and a MutableState. When invoked, it suspends the caller until
 * WallpaperLoadCoroutine, built from them with a null third argument, finishes on Dispatchers.IO.
 */
package app.widget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState as Y_2

/** Runs [WallpaperLoadCoroutine] on the IO dispatcher. */
class LaunchBackgroundCoroutine(
    val context: Context,
    val flag: Y_2<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The scope passed to invoke is unused, because withContext supplies its own.
        withContext(Dispatchers.IO, WallpaperLoadCoroutine(context, flag, null) as suspend CoroutineScope.() -> Unit)
    }
}
