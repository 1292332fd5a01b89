/*
 * Passes step -0.1 to applyWidgetScale for the given widget id.
 */
package app.widget16

import android.content.Context

suspend fun coarseShrinkAnimation(context: Context, id: Int) {
    applyWidgetScale(context, id, -0.1f)
}
