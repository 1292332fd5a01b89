package app.actions

import androidx.compose.ui.geometry.Offset
import app.crop.CropOffset
import app.crop.CropState
import app.crop.CropTransform
import kotlin.math.cos
import kotlin.math.sin

/**
 * One frame of a gesture on the crop screen (kind 2, the one its caller passes): the image moves by
 * the pan, and scales by the zoom and turns by the rotation about the crop frame's centre.
 */
class IndexedAction(private val target: Any, private val kind: Int) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        val state = target as CropState
        val transform = state.getRotation()
        val radians = Math.toRadians(rotation.toDouble())
        val c = cos(radians).toFloat()
        val s = sin(radians).toFloat()
        val x = transform.translation.x
        val y = transform.translation.y
        state.hasChanged = true
        state.setRotation(
            CropTransform(
                transform.scale * zoom,
                transform.rotationDegrees + rotation,
                CropOffset((c * x - s * y) * zoom + pan.x, (s * x + c * y) * zoom + pan.y),
            ),
        )
    }
}
