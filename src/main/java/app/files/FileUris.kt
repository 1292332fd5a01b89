package app.files

import android.content.Context
import android.net.Uri
import java.io.File

/** The uri that a photo file of the app is listed under beside its path (FileWithUri): its file uri, as the photo editor lists its files. */
fun fileUri(context: Context, file: File): Uri = Uri.fromFile(file)
