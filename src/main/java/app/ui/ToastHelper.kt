package app.ui

import analytics.event.AppContextHolder
import android.widget.Toast

/** Shows short messages as a toast of the application. */
object ToastHelper {
    fun showToast(message: String) {
        Toast.makeText(AppContextHolder.application, message, Toast.LENGTH_SHORT).show()
    }
}
