package handstyles

import clock.material3.bean.HandStyle
import clock.material3.bean.Palette

/** A merged hand-style handler (declared nowhere; written from app/ui6 ClockThemeComposablesKt ClockStyleSection): kind 4 hands the picked style to [listener]. */
class HandStyleLambdas(private val kind: Int, private val listener: (HandStyle) -> Unit, private val palette: Palette) : (Any?) -> Unit {
    override fun invoke(item: Any?) = listener(item as HandStyle)
}
