/*
 * Runs applyHorizontalAlignment for sizeLevel with the fixed value 2.
 */
package app.widget16

import android.content.Context

suspend inline fun TwoStepTask(context: Context, sizeLevel: Int) {
    applyHorizontalAlignment(context, sizeLevel, 2)
}
