package app.widget.photo

import android.content.Context
import app.core3.WidgetCapturer
import app.launcher.widget.LauncherWidget
import photo.model.SimplePhotoList

/**
 * Deletes every file under the widget's directory that no photo of [config] references (its five
 * files each), as app/compose5 StaleFileCleaner, its hand-expanded form, does; what cannot be
 * deleted stays.
 */
fun cleanPhotoFrameRendererBody(config: SimplePhotoList, widget: LauncherWidget, context: Context) {
    val kept = config.data.flatMap { listOf(it.origin, it.cropped, it.masked, it.maskedMedium, it.maskedSmall) }
        .mapNotNull { it?.file }.toHashSet()
    WidgetCapturer.getWidgetDir(context, widget.widgetKey).walk().forEach {
        if (it.absolutePath !in kept) it.delete()
    }
}
