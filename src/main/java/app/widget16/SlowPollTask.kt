/*
 * Runs applyWidgetScale for sizeLevel with the fixed value 0.1f.
 */
package app.widget16

import android.content.Context

suspend inline fun SlowPollTask(context: Context, sizeLevel: Int) {
    applyWidgetScale(context, sizeLevel, 0.1f)
}
