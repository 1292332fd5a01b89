/*
 * Composes one of three crop-screen layouts chosen by kind, with its constructor values held
 * untyped and cast to what that branch needs. Kind 0 shows CropControls. Kind 1 shows two value
 * fields, an option selector over Mode.all, and details for modes other than 0 and 1. Any other
 * kind wraps content in a size-listening, keyed, graphics-layered box.
 */
package app.crop2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.PairCallback
import app.crop.CropState
import app.crop.CropImageRequest
import app.details.DetailsContent
import app.fields.FirstValueField
import app.fields.SecondValueField
import app.listeners.StateListener
import app.mode.Mode
import app.selector.OptionSelector
import app.state.StateCallback
import app.values.FieldValue
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged

/**
 * Each field's meaning depends on kind; a value of the wrong type for the selected branch fails
 * with ClassCastException at its cast.
 */
class CropperLayoutLambda(
    private val cropperState: Any?,
    private val cropRect: Any?,
    private val cropMode: Any?,
    private val cropCallback: Any?,
    private val onAction: Any?,
    private val content: Any?,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                CropControls(
                    cropperState as CropState,
                    cropRect as CropAssets,
                    cropMode as CropImageRequest,
                    cropCallback as () -> Unit,
                    onAction as () -> Unit,
                    content as () -> Unit,
                )
            }
            1 -> {
                val valueState = cropCallback as State<FieldValue>
                val firstState = cropperState as MutableState<*>
                // remember keyed on the state keeps one callback instance per state object across
                // recompositions.
                FirstValueField(valueState.value, remember(firstState) { StateCallback(firstState, 24) })
                val secondState = cropRect as MutableState<*>
                SecondValueField(valueState.value, remember(secondState) { StateCallback(secondState, 25) })
                val modeState = cropMode as MutableState<Mode>
                OptionSelector(
                    Mode.all,
                    modeState.value,
                    null,
                    remember(modeState) { PairCallback(12, modeState, onAction as State<*>) },
                )
                val detailsState = content as MutableState<*>
                // The details animate in and out as the selected mode's value changes, and they
                // stay hidden for 0 and 1.
                AnimatedVisibility(visible = modeState.value.value != 0 && modeState.value.value != 1) {
                    DetailsContent(detailsState, 4)(this)
                }
            }
            else -> {
                val sizeState = cropperState as MutableState<*>
                // remember without keys keeps the same size listener for as long as this call
                // stays in the composition.
                Box(Modifier.onSizeChanged(remember { StateListener(sizeState, 15) })) {
                    // When this number changes, everything inside is discarded and composed
                    // afresh, so the remembered layer callback is rebuilt.
                    key((cropCallback as State<Number>).value.toInt()) {
                        val first = cropRect
                        val second = cropMode
                        Box(Modifier.graphicsLayer(remember(first, second) { PairCallback(29, first, second) })) {
                            (onAction as @Composable (Any?) -> Unit)(content)
                        }
                    }
                }
            }
        }
    }
}
