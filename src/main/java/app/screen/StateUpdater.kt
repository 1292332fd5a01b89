/*
 * Shares one LongRef between a drag handler and a composable. Any kind other than 0 consumes drag
 * events and stores each offset in the ref, while kind 0 draws GlanceWidget.Default using that
 * value.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class StateUpdater(val kind: Int, val state: Ref.LongRef) {

    @Composable
    operator fun invoke() {
        if (kind == 0) {
            // The secondary colour is the same value with its alpha set to 80%.
            with(AvatarUtils) { GlanceWidget.Default.Content(
                primaryColor = state.element,
                secondaryColor = Color(state.element.toULong()).copy(alpha = 0.8f).value.toLong(),
                tertiaryColor = state.element
            ) }
        }
    }

    operator fun invoke(change: PointerInputChange, dragAmount: Offset) {
        if (kind != 0) {
            change.consume()
            // Stores the raw packed offset bits. Kind 0 reads that same long as its three
            // colours.
            state.element = dragAmount.packedValue
        }
    }
}
