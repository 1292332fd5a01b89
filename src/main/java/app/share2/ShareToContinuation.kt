/*
 * Holds a bitmap, its tags and a target so that a later suspend call can pass them to shareBitmap.
 */
package app.share2

import android.content.Context
import android.graphics.Bitmap

class ShareToContinuation(
    private val context: Context,
    private val bitmap: Bitmap,
    private val tags: Set<String>,
    private val target: String,
) {
    suspend operator fun invoke() {
        shareBitmap(context, bitmap, tags, target)
    }
}
