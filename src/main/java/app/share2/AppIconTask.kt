/*
 * Sets the state to the named package's icon, or to null when the lookup fails, such as for a
 * package that isn't installed.
 */
package app.share2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState

suspend fun appIconTask(context: Context, packageName: String, state: MutableState<Drawable?>) {
    state.value = runCatching {
        val packageManager = context.packageManager
        packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager)
    }.getOrNull()
}
