package app.util2

import android.content.Context
import android.net.Uri
import app.provider.uriForFile
import java.io.File

/** Helpers of app/widget3 FrameRenderer, declared nowhere. */
object CommonHelpers {
    /** The content uri a widget's image view shows [file] by. */
    fun fileToUri(context: Context, file: File): Uri = uriForFile(context, file)
}
