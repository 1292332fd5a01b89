package app.core3

import android.content.Context

/**
 * The one holder of the application context that [WidgetManager.getSecureStore] makes on first use.
 */
class AppHolder(val context: Context) {
    companion object {
        @Volatile
        var instance: AppHolder? = null
    }
}
