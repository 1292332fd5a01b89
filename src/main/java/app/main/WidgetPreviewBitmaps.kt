package app.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import app.widget12.RendererRegistry
import java.io.File

/** The activity's window drawn as it shows now; null before the window has been laid out. */
internal fun Activity.loadActivityBitmap(): Bitmap? {
    val view = window.decorView
    if (view.width == 0 || view.height == 0) return null
    return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}

/** Writes the bitmap as the preview of widget size [type]: preview_<type>.png in the app's files. */
internal fun Bitmap.saveBitmap(type: String) {
    File(RendererRegistry.appContext.filesDir, "preview_$type.png").outputStream().use {
        compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}
