/*
 * Runs applyHorizontalAlignment for sizeLevel with the fixed value 1.
 */
package app.widget16

import android.content.Context

suspend inline fun OneStepTask(context: Context, sizeLevel: Int) {
    applyHorizontalAlignment(context, sizeLevel, 1)
}
