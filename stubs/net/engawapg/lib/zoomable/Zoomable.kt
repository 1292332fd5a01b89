package net.engawapg.lib.zoomable

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Stand-in for the Compose zoomable library (net.engawapg.lib.zoomable, not served here): the pinch zoom the photo
 * viewer's image uses (ads/AdComposables ZoomableImage), written from its two calls. A scale from 1 to [maxScale] and a
 * pan, for content of [contentSize].
 */
class ZoomState(val contentSize: Size, val maxScale: Float = 5f) {
    var scale by mutableFloatStateOf(1f)
        internal set
    var offset by mutableStateOf(Offset.Zero)
        internal set
}

/** A [ZoomState] kept across recompositions, new when [contentSize] changes. */
@Composable
fun rememberZoomState(contentSize: Size = Size.Zero): ZoomState = remember(contentSize) { ZoomState(contentSize) }

/** Scales and pans the content by pinch and drag, as [zoomState] holds them. */
fun Modifier.zoomable(zoomState: ZoomState): Modifier = this
    .pointerInput(zoomState) {
        detectTransformGestures { _, pan, zoom, _ ->
            zoomState.scale = (zoomState.scale * zoom).coerceIn(1f, zoomState.maxScale)
            zoomState.offset = if (zoomState.scale == 1f) Offset.Zero else zoomState.offset + pan
        }
    }
    .graphicsLayer {
        scaleX = zoomState.scale
        scaleY = zoomState.scale
        translationX = zoomState.offset.x
        translationY = zoomState.offset.y
    }
