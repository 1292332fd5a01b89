package app.widget

import android.content.Context
import app.widget10.ResourceState

suspend fun ShowMessageTask(repository: ResourceState, context: Context) {
    // The string is looked up by resource id on the given context, so it follows that context's
    // configuration.
    val message = context.getString(2131821003)
    repository.showMessage(message)
}
