package app.editor2

import android.graphics.Bitmap
import app.core3.BitmapLruCache
import app.widget12.WidgetManager

/**
 * The home screen's background load of a player widget's artwork (WidgetUtils.ArtworkImage; declared nowhere, written
 * from its call): the bitmap [bitmapProvider] gives, if any, is saved under [path], and widget [widgetId] is drawn
 * again so that its next render finds the file.
 */
suspend fun ArtworkLoad(bitmapProvider: () -> Any?, widgetId: Int, path: String) {
    val bitmap = bitmapProvider.invoke() as Bitmap? ?: return
    BitmapLruCache.saveBitmap(bitmap, path)
    WidgetManager.updateWidgetDefault(widgetId)
}
