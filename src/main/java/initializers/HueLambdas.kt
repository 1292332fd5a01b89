package initializers

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import clock.material3.bean.Palette

/** A merged panel (declared nowhere; written from app/ui6 ClockThemeComposablesKt SchemeSelector): kind 5 is the hue slider (0 to 360) at [hue]. */
class HueLambdas(private val hue: Int, private val palette: Palette, private val onHueChange: (Int) -> Unit, private val kind: Int) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (@Composable { Slider(hue.toFloat(), { onHueChange(it.toInt()) }, valueRange = 0f..360f) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
