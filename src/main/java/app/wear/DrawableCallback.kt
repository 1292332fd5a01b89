/*
 * Routes a Drawable's callbacks to its owner, with kind choosing how the owner is treated. Kind 0
 * forwards invalidation to a CircledImageView and ignores scheduling requests. Other kinds bump
 * the owner's G counter, refresh its H size from the drawable, and schedule or cancel runnables on
 * h5.b_2.a.value.
 */
package app.wear

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.wear.widget.CircledImageView

class DrawableCallback(val owner: Any, val kind: Int) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        when (kind) {
            0 -> (owner as CircledImageView).invalidate()
            else -> {
                val painter = owner as h5.a_2
                // G is incremented on every invalidation, so its readers see a new value each time
                // the drawable changes.
                painter.G.value = painter.G.value + 1
                val drawable = painter.F
                // A drawable without an intrinsic size reports negative dimensions
                painter.H.value = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                } else {
                    Size.Unspecified
                }
            }
        }
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> {}
            else -> {
                // when is an uptime in milliseconds, which is the clock postAtTime expects.
                h5.b_2.a.value.postAtTime(what, `when`)
            }
        }
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        when (kind) {
            0 -> {}
            else -> {
                h5.b_2.a.value.removeCallbacks(what)
            }
        }
    }
}
