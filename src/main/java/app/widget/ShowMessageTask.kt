/*
 * Looks up the widget_pinned string and shows it in the snackbar host, suspending until the
 * snackbar is dismissed.
 */
package app.widget

import android.content.Context
import androidx.compose.material3.SnackbarHostState as ResourceState

suspend fun ShowMessageTask(repository: ResourceState, context: Context) {
    val message = context.getString(com.garrerex.R.string.widget_pinned)
    repository.showSnackbar(message)
}
