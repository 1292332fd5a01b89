package app.render

import app.ui.ToastHelper

/** Tells the user how a save went (SaveImageToGalleryTask's notices), as a short toast. */
object Notifier {
    fun notify(message: String) = ToastHelper.showToast(message)
}
