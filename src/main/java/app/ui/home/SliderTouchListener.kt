/*
 * Turns touch events on a horizontal slider into a progress value in [0, 1]. It writes that value
 * to sliderState and reports it, with key as an ARGB colour, to the handlers in callbacksState.
 * Down and move recompute progress, call firstHandler and ask the parent not to intercept. Up and
 * cancel call secondHandler with the last stored progress and release the parent.
 */
package app.ui.home

import android.view.MotionEvent
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.RequestDisallowInterceptTouchEvent
import androidx.compose.ui.unit.IntSize
import app.widget9.Callbacks
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

class SliderTouchListener(
    val width: Int,
    val key: Long,
    val controller: RequestDisallowInterceptTouchEvent,
    val sizeState: MutableState<IntSize>,
    val sliderState: MutableDoubleState,
    val callbacksState: MutableState<Callbacks>,
    val pressedState: MutableState<Boolean>
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Thumb is centred on the touch point, so half its height is taken off the x position
                val rawProgress = (event.x - sizeState.value.height / 2.0) / width
                // With width 200, thumb height 40 and touch x 120, the result is (120 − 20) / 200
                // = 0.5. Touches left of x 20 clamp to 0, and touches beyond x 220 clamp to 1.
                val validProgress = rawProgress.coerceIn(0.0, 1.0)

                sliderState.doubleValue = (validProgress * 1.0).coerceIn(0.0, 1.0)
                // key is read as a packed Compose Color and converted to an ARGB Int. A null
                // handler is skipped.
                callbacksState.value.firstHandler?.invoke(sliderState.doubleValue, Color(key.toULong()).toArgb())

                controller(true)

                pressedState.value = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Progress is not recomputed from this event, so the handler gets the value
                // written by the last down or move.
                callbacksState.value.secondHandler?.invoke(sliderState.doubleValue, Color(key.toULong()).toArgb())

                controller(false)

                // pressedState becomes false here because the action is up or cancel.
                pressedState.value = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
                return true
            }
        }
        // Every event is consumed, including actions the branches above do not handle. Those
        // actions also set pressedState to false.
        pressedState.value = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
        return true
    }
}
