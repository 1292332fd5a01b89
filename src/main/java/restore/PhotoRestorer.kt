package restore

import android.net.Uri
import app.core3.WidgetCapturer
import app.editor3.PhotoClockData
import app.editor3.PhotoSource
import app.io.copyTo
import app.widget12.RendererRegistry
import app.widget7.WidgetData
import java.io.File

/**
 * Restores a widget's photo copy (photos/origin.jpg in the widget's folder, [path]) from where the
 * photo was picked (app/editor3 PhotoCopyTask, when the copy is gone). Written from its caller: the
 * data handed in is a Photo Clock's, whose photo then names the copy.
 */
object PhotoRestorer {
    fun restore(path: String, data: WidgetData): PhotoClockData {
        val context = RendererRegistry.appContext
        val origin = File(WidgetCapturer.getWidgetFile(context, path, "photos"), "origin.jpg")
        context.contentResolver.openInputStream(Uri.parse(data.sourceUri))!!.use { it.copyTo(origin) }
        val clock = data as PhotoClockData
        return clock.copy(photo = PhotoSource(Uri.fromFile(origin).toString(), clock.photo.scale))
    }
}
