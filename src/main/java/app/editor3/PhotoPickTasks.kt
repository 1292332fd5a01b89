package app.editor3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.core3.WidgetCapturer
import app.imagecrop.DominantColorLoader
import clock.material3.bean.DarkLight
import clock.material3.bean.Palette
import kotlinx.coroutines.CoroutineScope
import java.io.File

// The M3 clock theme editor's photo tasks that PhotoPickCallback launches and no file declares,
// written from it. Both take the editor's busy flag, its palette and its result (the theme photo's
// copy, photos/origin.jpg in the widget's folder [path], which the pick (ImagePickerScreen) writes).

/** The theme photo's copy in the widget's folder, null while there is none. */
private fun themePhoto(context: Context, path: String): Uri? =
    File(WidgetCapturer.getWidgetFile(context, path, "photos"), "origin.jpg").takeIf { it.length() > 0 }?.let(Uri::fromFile)

/** A palette picked by hand: it stands as picked (in [palette]); the result keeps the theme photo (a guess: the recovered body is missing). */
class PhotoSelectionTask(
    val context: Context,
    val path: String,
    val loading: MutableState<Any?>,
    val palette: MutableState<Any?>,
    val result: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        result.value = themePhoto(context, path)
    }
}

/**
 * A photo picked and cropped: the palette takes the photo's dominant hue (DominantColorLoader over
 * the whole photo, dark, as the theme photo's does) and the result names the photo.
 */
class PhotoImportTask(
    val context: Context,
    val path: String,
    val loading: MutableState<Any?>,
    val palette: MutableState<Any?>,
    val result: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        EditorController.setFlag(loading, true)
        val hue = DominantColorLoader(context, path, ColorDrawable(Color.BLACK))().toInt()
        palette.value = Palette.create(hue.coerceIn(0..359), DarkLight.DARK, 0.5)
        result.value = themePhoto(context, path)
        EditorController.setFlag(loading, false)
    }
}
