package app.share2

import android.content.Context
import android.graphics.Bitmap

/**
 * Written from its callers (WidgetGridItem: a tap on a share target's icon; saveWidgetTask: the same
 * with no package name). Guess: it shares the card to that package through shareBitmap, or through
 * the chooser when the package is null; with no card yet it does nothing.
 */
suspend fun widgetRendererDispatch(context: Context, bitmap: Bitmap?, set: Set<String?>, packageName: String?) {
    if (bitmap == null) return
    shareBitmap(context, bitmap, set, packageName)
}
