package app.toast

import android.os.Handler
import android.os.Looper

/**
 * Written from its callers (app/share2 shareBitmap): the main-thread handler and show(message),
 * which shows a short toast through app.ui.ToastHelper.
 */
object ToastHelper {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun show(message: String) {
        app.ui.ToastHelper.showToast(message)
    }
}
