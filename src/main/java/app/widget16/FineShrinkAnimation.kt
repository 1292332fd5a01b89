/*
 * Passes step -0.01, a tenth of the coarse step, to applyWidgetScale.
 */
package app.widget16

import android.content.Context

suspend fun fineShrinkAnimation(context: Context, id: Int) {
    applyWidgetScale(context, id, -0.01f)
}
