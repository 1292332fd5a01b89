package app.files

import android.content.Context
import android.net.Uri
import app.provider.uriForFile
import java.io.File

/** The content uri a widget's image view shows [file] by (FrameBitmapRenderer's call, declared nowhere). */
fun asUri(context: Context, file: File): Uri = uriForFile(context, file)
