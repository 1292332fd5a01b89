/*
 * Turns a pointer gesture into transform frames. After the first down it calls onStart and waits
 * until the combined zoom, rotation or pan passes the touch slop. From then on it reports
 * centroid, pan, zoom factor and rotation in degrees to onFrame, consuming moved pointers. A local
 * CropParams holds zoom and rotation back in a dead zone, and onEnd runs once a consumed change
 * arrives or every pointer lifts.
 */
package app.crop2

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChanged
import app.crop.CropParams
import kotlin.math.PI
import kotlin.math.abs

class CropMotionContinuation(
    val onStart: () -> Unit,
    val onFrame: (Offset, Offset, Float, Float) -> Unit,
    val onEnd: () -> Unit,
) {
    suspend fun AwaitPointerEventScope.`invoke`() {
        val params = CropParams()
        params.zoom = 1.0f
        val threshold = viewConfiguration.touchSlop
        var zoomAccum = 1.0f
        var angleAccum = 0.0f
        var panAccum = Offset.Zero
        var pastThreshold = false
        // requireUnconsumed = false lets the gesture start even when another handler has already
        // consumed the down.
        awaitFirstDown(requireUnconsumed = false)
        onStart()
        do {
            val event = awaitPointerEvent()
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                var zoomChange = event.calculateZoom()
                var angleChange = event.calculateRotation()
                val panChange = event.calculatePan()
                if (!pastThreshold) {
                    zoomAccum *= zoomChange
                    angleAccum += angleChange
                    panAccum += panChange
                    val centroidSize = event.calculateCentroidSize(useCurrent = false)
                    val zoomDelta = abs(1 - zoomAccum) * centroidSize
                    // Rotation in degrees becomes arc length at the centroid radius: 10° at a 100
                    // px spread gives about 17.5 px.
                    val angleDelta = abs(PI.toFloat() * angleAccum * centroidSize / 180.0f)
                    val panDelta = panAccum.getDistance()
                    if (zoomDelta > threshold || angleDelta > threshold || panDelta > threshold) {
                        pastThreshold = true
                    }
                }
                if (pastThreshold) {
                    val centroid = event.calculateCentroid(useCurrent = false)
                    // Zoom and rotation stay held back until they pass a small threshold.
                    if (!params.isAnimating) {
                        // Zoom accumulates until it is 2.5% away from 1. Factors 1.01 then 1.02
                        // give 1.0302, which is emitted whole; smaller totals emit 1, and later
                        // frames pass straight through.
                        params.zoom *= zoomChange
                        if (abs(params.zoom - 1.0f) >= 0.025f) {
                            params.isAnimating = true
                            zoomChange = params.zoom
                        } else {
                            zoomChange = 1.0f
                        }
                    }
                    if (!params.isEnabled) {
                        // Rotation likewise stays 0 until 8° have built up, and only the excess is
                        // emitted: a total of 9° gives 1°, and -9° gives -1°.
                        params.pan += angleChange
                        if (abs(params.pan) >= 8.0f) {
                            params.isEnabled = true
                            angleChange = params.pan - if (params.pan >= 0.0f) 8.0f else -8.0f
                        } else {
                            angleChange = 0.0f
                        }
                    }
                    if (angleChange != 0.0f || zoomChange != 1.0f || panChange != Offset.Zero) {
                        onFrame(centroid, panChange, zoomChange, angleChange)
                    }
                    event.changes.forEach {
                        if (it.positionChanged()) {
                            it.consume()
                        }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
        params.isEnabled = false
        params.isAnimating = false
        params.pan = 0.0f
        params.zoom = 1.0f
        onEnd()
    }
}
