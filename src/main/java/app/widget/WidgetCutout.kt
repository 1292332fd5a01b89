package app.widget

import app.ui.LocalNavController
import locals.LocalWidgetUid

/**
 * The locals of the theme photo pick (app/imagecrop ImagePickerScreen), written from its caller:
 * the nav controller the crop screen opens on, the renderer of the edited widget (its folder stages
 * the picked image) and the widget's uid (its folder keeps the crop). Each is the app's local that
 * holds it elsewhere.
 */
object WidgetCutout {
    val pendingResult get() = LocalNavController
    val widgetContent get() = LocalWidgetRenderer
    val cacheName get() = LocalWidgetUid
}
