package app.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.crop2.TemperatureBoxLambda

/**
 * The angle setting: in a box taller than wide, the degree label over the dial
 * (TemperatureBoxLambda kind 0), else the label beside the slider (kind 1).
 */
fun AngleSetting(modifier: Modifier?, angle: Float, onChange: (Float) -> Unit, onFinished: () -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        BoxWithConstraints(modifier ?: Modifier.fillMaxWidth()) {
            val kind = if (maxHeight > maxWidth) 0 else 1
            TemperatureBoxLambda(angle, onChange, onFinished, kind).invoke(this, currentComposer, 0)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
