/*
 * Saves the provided bitmap to the cache under fileName when there is one, then asks WidgetManager
 * to update widgets with the given delay.
 */
package app.editor2

import android.graphics.Bitmap
import app.core3.BitmapLruCache
import app.widget12.WidgetManager

class SaveBitmapContinuation(
    private val bitmapProvider: () -> Any?, // app/paywall PurchaseDispatchLambda (out) is one
    private val delayMillis: Int,
    private val fileName: String
) {
    suspend operator fun invoke() {
        val bitmapOrNull = bitmapProvider.invoke() as Bitmap?
        if (bitmapOrNull != null) {
            BitmapLruCache.saveBitmap(bitmapOrNull, fileName)
        }
        // This runs even when no bitmap was provided.
        WidgetManager.updateWidgetDefault(delayMillis)
    }
}
