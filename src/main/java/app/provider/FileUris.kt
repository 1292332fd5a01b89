package app.provider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content uri for [file] from the app's FileProvider (authority <package>.fileprovider, as app/share ShareHelper names it). */
fun uriForFile(context: Context, file: File): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
