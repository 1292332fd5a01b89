/*
 * Loads an app's icon into a Compose state by running appIconTask on the IO dispatcher, which
 * keeps the package manager lookup off the calling thread.
 */
package app.share2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun appIconLauncher(context: Context, packageName: String, state: MutableState<Drawable?>) {
    withContext(Dispatchers.IO) {
        appIconTask(context = context, packageName = packageName, state = state)
    }
}
