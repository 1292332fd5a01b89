/*
 * Runs applyVerticalAlignment for sizeLevel with the fixed value 8.
 */
package app.widget16

import android.content.Context

suspend inline fun EightStepTask(context: Context, sizeLevel: Int) {
    applyVerticalAlignment(context, sizeLevel, 8)
}
