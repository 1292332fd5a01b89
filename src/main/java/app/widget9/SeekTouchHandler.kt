/*
 * Builds a MotionEvent listener that maps the horizontal touch position to an angle from 0 to 360
 * and reports it through the current SeekCallbacks. Down and move events send live angles and
 * activate the press indicator. Up and cancel events send the currentValue captured when the
 * listener was built, then deactivate the indicator.
 */
package app.widget9

import androidx.compose.ui.unit.IntSize as SizeValue
import androidx.compose.ui.graphics.Color
import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun seekTouchHandler(
    token: Long,
    holder: TouchState,
    currentValue: Double,
    sizeState: MutableState<SizeValue>,
    widthState: State<Int>,
    callbackState: MutableState<SeekCallbacks>,
    pressedState: MutableState<Boolean>
): (MotionEvent) -> Boolean =
        fun(event: MotionEvent): Boolean {
            if(event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // offset by half of the height
                var value = (event.x - sizeState.value.height / 2.0) / widthState.value
                // Example: height 40, width 200 and x 120 give (120 - 20) / 200 = 0.5, which is an
                // angle of 180; positions past either end clamp to 0 or 1.
                if(value.compareTo(0.0) < 0) value = 0.0
                else if(value.compareTo(1.0) > 0) value = 1.0

                var angle = value * 360.0
                if (angle.compareTo(0.0) < 0) {
                    angle = 0.0
                } else if (angle.compareTo(360.0) > 0) {
                    angle = 360.0
                }
                val a = angle
                callbackState.value.onValueChange?.invoke(a, Color(token.toULong()))
                holder.pressIndicator?.active = true
            }else if(event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL){
                // This reports the currentValue fixed at creation, not the last dragged angle.
                callbackState.value.onValueChangeFinished?.invoke(currentValue, Color(token.toULong()))
                holder.pressIndicator?.active = false
            }
            // Any other action, such as a second pointer going down, clears the pressed flag;
            // every event is consumed.
            pressedState.value = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
            return true
        }
