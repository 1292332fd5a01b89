package app.crop2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The angle setting's parts that TemperatureBoxLambda's hand-expanded bodies call with their
 * composer: the dial, the slider, its colours and range, the label's width and style.
 */
object AngleControls {
    /** Width of the degree label beside the slider, in dp. */
    const val labelWidth = 48f

    /** The angles the slider and the dial give, in degrees. */
    val angleRange: ClosedFloatingPointRange<Float> = 0f..360f

    /** The slider's colours: material3's defaults. */
    fun sliderColors(composer: Composer): SliderColors = composed(composer) { SliderDefaults.colors() }

    /** The degree label's style: the theme's labelLarge. */
    fun labelStyle(composer: Composer): TextStyle = composed(composer) { MaterialTheme.typography.labelLarge }

    /** foundation's Spacer with [modifier]. */
    fun spacer(modifier: Modifier, composer: Composer) = composed(composer) { Spacer(modifier) }

    /**
     * material3's Slider over [valueRange], enabled; [flag] is the pre-compiled call's boolean
     * (false there, which cannot be Slider's enabled: the setting is used).
     */
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, flag: Boolean, valueRange: ClosedFloatingPointRange<Float>,
        onValueChangeFinished: () -> Unit, colors: SliderColors, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int,
    ) = composed(composer) {
        if (interactionSource != null) {
            Slider(value = value, onValueChange = onValueChange, modifier = modifier, valueRange = valueRange, onValueChangeFinished = onValueChangeFinished, colors = colors, interactionSource = interactionSource)
        } else {
            Slider(value = value, onValueChange = onValueChange, modifier = modifier, valueRange = valueRange, onValueChangeFinished = onValueChangeFinished, colors = colors)
        }
    }

    /**
     * A round dial: a ring with a hand at [value] degrees (0 at the top, clockwise); dragging
     * turns the hand and gives its angle to [onChange], letting go calls [onFinished].
     */
    fun angleDial(modifier: Modifier, value: Float, onChange: (Float) -> Unit, onFinished: () -> Unit, composer: Composer, changed: Int) =
        composed(composer) { AngleDial(modifier, value, onChange, onFinished) }

    @Composable
    private fun AngleDial(modifier: Modifier, value: Float, onChange: (Float) -> Unit, onFinished: () -> Unit) {
        val currentOnChange = rememberUpdatedState(onChange)
        val currentOnFinished = rememberUpdatedState(onFinished)
        Canvas(
            modifier
                .aspectRatio(1f)
                .pointerInput(Unit) {
                    detectDragGestures(onDragEnd = { currentOnFinished.value() }) { change, _ ->
                        val dx = change.position.x - size.width / 2f
                        val dy = change.position.y - size.height / 2f
                        val degrees = Math.toDegrees(atan2(dx.toDouble(), -dy.toDouble())).toFloat()
                        currentOnChange.value(if (degrees < 0f) degrees + 360f else degrees)
                    }
                },
        ) {
            val radius = min(size.width, size.height) / 2f - 4.dp.toPx()
            drawCircle(Color.White.copy(alpha = 0.32f), radius, center, style = Stroke(2.dp.toPx()))
            val radians = Math.toRadians(value.toDouble())
            val tip = Offset(center.x + radius * sin(radians).toFloat(), center.y - radius * cos(radians).toFloat())
            drawLine(Color.White, center, tip, 3.dp.toPx())
            drawCircle(Color.White, 6.dp.toPx(), tip)
        }
    }

    /** Runs [content] in [composer] and gives back what it gave. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> composed(composer: Composer, content: @Composable () -> T): T {
        var result: Any? = null
        val block: @Composable () -> Unit = { result = content() }
        (block as (Composer, Int) -> Unit)(composer, 0)
        return result as T
    }
}
