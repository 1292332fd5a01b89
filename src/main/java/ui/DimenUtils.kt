package ui

import android.content.Context

/** Sizes in dp as pixels of [Context]'s display. */
object DimenUtils {
    fun dpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density
}
