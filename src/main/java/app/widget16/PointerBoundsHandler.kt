package app.widget16

import android.util.SizeF
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drags the placement editor's panel by its bar: each move shifts the offset by the drag, and when
 * the drag ends the offset slides back so far that the panel's [bounds] lie inside its parent
 * ([parentSize]).
 */
class PointerBoundsHandler(
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val offsetY: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val bounds: State<Rect>,
    private val parentSize: State<SizeF>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragEnd = {
                val panel = bounds.value
                val parent = parentSize.value
                val x = Ref.FloatRef().apply { element = offsetX.value + back(panel.left, panel.right, parent.width) }
                val y = Ref.FloatRef().apply { element = offsetY.value + back(panel.top, panel.bottom, parent.height) }
                scope.launch { ScrollFloatAnimation(offsetX, x) }
                scope.launch { ScrollFloatReset(offsetY, y) }
            },
        ) { change, drag ->
            change.consume()
            scope.launch { OffsetAnimation(offsetX, drag, offsetY) }
        }
    }

    /** How far a span from [start] to [end] has to move to lie within 0..[limit]. */
    private fun back(start: Float, end: Float, limit: Float) = when {
        start < 0 -> -start
        end > limit -> limit - end
        else -> 0f
    }
}
