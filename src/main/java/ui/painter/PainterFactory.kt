/*
 * Chooses a Painter for a nullable Drawable, remembered per drawable instance. Null gives
 * EmptyPainter, and a ColorDrawable becomes a ColorPainter of its color.
 */
package ui.painter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import app.ui5.LazyProvider
import kotlin.LazyThreadSafetyMode

object PainterFactory {
    val lazyValue by lazy(LazyThreadSafetyMode.NONE, LazyProvider(10))

    @Composable
    fun rememberDrawablePainter(drawable: Drawable?): Painter {
        return remember(drawable) {
            when (drawable) {
                null -> EmptyPainter
                is ColorDrawable -> ColorPainter(Color(drawable.color))
                else -> DrawablePainter(drawable.mutate())
            }
        }
    }
}
