@file:JvmName("PointerDetectors")

package app.picker

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

/*
 * Kotlin callers for PointerBlockHandler and PointerContentHandler (Java): the gesture detectors
 * they install are called through synthetic $default forms, which javac cannot see. What the
 * detectors hand on is a guess from the handlers' use (nothing calls the handlers): a Function1
 * block is given the pointer's position, a Function2 content the position and the area's size
 * (the handlers' lambdas captured the scope), so a colour picker can turn either into a colour.
 */

/** Variant 0 of PointerBlockHandler: detectTapGestures, each tap's position to [block]. */
suspend fun tapBlock(scope: PointerInputScope, block: (Offset) -> Unit) =
    scope.detectTapGestures(onTap = { block(it) })

/** Variant 1 of PointerBlockHandler: detectDragGestures, the dragged pointer's position to [block]. */
suspend fun dragBlock(scope: PointerInputScope, block: (Offset) -> Unit) =
    scope.detectDragGestures { change, _ ->
        change.consume()
        block(change.position)
    }

/** PointerBlockHandler's other variants: every pointer event's first position to [block]. */
suspend fun eventBlock(scope: PointerInputScope, block: (Offset) -> Unit) =
    scope.awaitPointerEventScope {
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull() ?: continue
            block(change.position)
        }
    }

/** Variant 0 of PointerContentHandler: detectTapGestures, each tap's position and the size to [content]. */
suspend fun tapContent(scope: PointerInputScope, content: (Offset, IntSize) -> Unit) =
    scope.detectTapGestures(onTap = { content(it, scope.size) })

/** PointerContentHandler's other variants: detectDragGestures, the position and the size to [content]. */
suspend fun dragContent(scope: PointerInputScope, content: (Offset, IntSize) -> Unit) =
    scope.detectDragGestures { change, _ ->
        change.consume()
        content(change.position, scope.size)
    }
