package app.core3

import android.content.Context
import app.fileio.trimOldFiles
import java.io.File

/** The renderers' files (app/widget3 FrameRenderer's calls, declared nowhere): WidgetCapturer's folders, trimmed of unused files. */
object WidgetFiles {
    fun getRendererFile(context: Context, rendererId: String, name: String): File =
        WidgetCapturer.getRendererFile(context, rendererId, name)

    fun clearOldFiles(dir: File) = dir.trimOldFiles()
}
