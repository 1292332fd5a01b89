/*
 * Runs applyWidgetScale for sizeLevel with the fixed value 0.01f.
 */
package app.widget16

import android.content.Context

suspend inline fun FastPollTask(context: Context, sizeLevel: Int) {
    applyWidgetScale(context, sizeLevel, 0.01f)
}
