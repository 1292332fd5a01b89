/*
 * Adapts an Android Drawable to a Compose Painter that also follows the remember lifecycle. Alpha,
 * color filter and layout direction are pushed straight onto the drawable. onRemembered attaches a
 * callback, shows the drawable and starts any animation. onForgotten and onAbandoned stop it, hide
 * it and detach the callback. onDraw fits the drawable to the draw area inside a canvas save and
 * restore.
 */
package ui.painter

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import app.ui.compose.ActionThunk
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    private val alpha: MutableState<Int> = mutableStateOf(0)
    /**
     * Computed once at construction and exposed through intrinsicSize.
     */
    private val drawableIntrinsicSize = mutableStateOf(initialSize(drawable))
    /**
     * Created on first access, which here is onRemembered, and then reused if the painter is
     * remembered again.
     */
    private val callbackHolder: Drawable.Callback by lazy(ActionThunk(this, 19))

    init {
        // Drawables that report a negative dimension keep their bounds until onDraw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // For example, 0.5 gives 127.5, which rounds to 128. Inputs outside 0..1 are clamped to
        // 0..255. Returning true tells Compose the painter applied alpha itself.
        val intAlpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = intAlpha
        return true
    }

    /**
     * Forgetting and abandoning share the same cleanup.
     */
    override fun onForgotten() {
        onAbandoned()
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        // A null filter clears any filter already on the drawable.
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override fun onAbandoned() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Detaching the callback drops the drawable's reference to this painter's callback.
        drawable.callback = null
    }

    override fun onRemembered() {
        // Attaching the callback first lets invalidations raised by setVisible and start reach it.
        drawable.callback = callbackHolder

        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize.value

    override fun DrawScope.onDraw() {
        alpha.value  // read so that changes to this state trigger a redraw

        drawIntoCanvas { canvas ->
            canvas.withSave {
                val requestWidth = size.width
                val requestHeight = size.height

                // For an intrinsic size of 100x50 drawn into 200x100, the canvas is scaled by 2 on
                // each axis.
                if (Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable) {
                    // On API 28-30 an AnimatedImageDrawable is scaled through the canvas instead of its bounds
                    canvas.scale(
                        requestWidth / intrinsicSize.width,
                        requestHeight / intrinsicSize.height
                    )
                } else {
                    // For example, a 99.6x50.4 area gives bounds 0, 0, 100, 50.
                    drawable.setBounds(0, 0, requestWidth.roundToInt(), requestHeight.roundToInt())
                }
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }

}

/**
 * A zero width or height still counts as known, because the check is for values of zero or more.
 */
private fun initialSize(drawable: Drawable): Size {
    return if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
        Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
        // Drawables without an intrinsic size report an unspecified size
        Size.Unspecified
    }
}
