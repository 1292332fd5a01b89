/*
 * Supplies the content for an animated-content scope: each call draws a flip-style clock widget
 * from the constructor's data and scale factor, with its density taken from the animatable's
 * current value.
 */
package app.valvarex

import valvarex.bean.ValvaRexData
import editor.EditorComponents
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composer as m_2
import androidx.compose.animation.AnimatedContentScope as l

class ClockContentTransition(
    private val scaleFactor: Float,
    private val animatable: Animatable<*, *>,
    private val data: ValvaRexData,
) : (l, ValvaRexData, m_2, Int) -> Unit {
    override fun invoke(
        scope: l,
        target: ValvaRexData,
        composer: m_2,
        changed: Int,
    ) {
        // An animatable value of 1.0 gives a density of 0.97.
        val density = (animatable.value as Number).toFloat() * 0.97f
        EditorComponents.ClockWidget(
            ClockStyle.FLIP,
            scaleFactor,
            density,
            data,
            null,
            false,
            composer,
            4104,
            56,
        )
    }
}
