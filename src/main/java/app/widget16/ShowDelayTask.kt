/*
 * Runs applyVerticalAlignment for sizeLevel with the fixed value 32.
 */
package app.widget16

import android.content.Context

suspend inline fun ShowDelayTask(context: Context, sizeLevel: Int) {
    applyVerticalAlignment(context, sizeLevel, 32)
}
