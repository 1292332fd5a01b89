/*
 * Runs applyHorizontalAlignment for sizeLevel with the fixed value 4.
 */
package app.widget16

import android.content.Context

suspend inline fun QuarterSecondTask(context: Context, sizeLevel: Int) {
    applyHorizontalAlignment(context, sizeLevel, 4)
}
