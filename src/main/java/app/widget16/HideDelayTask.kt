/*
 * Runs applyVerticalAlignment for sizeLevel with the fixed value 16.
 */
package app.widget16

import android.content.Context

suspend inline fun HideDelayTask(context: Context, sizeLevel: Int) {
    applyVerticalAlignment(context, sizeLevel, 16)
}
