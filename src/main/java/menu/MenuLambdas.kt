package menu

import androidx.compose.runtime.mutableStateOf
import clock.material3.bean.ClockAnalogM3Data

/** A merged initializer (declared nowhere; written from app/ui6 ClockThemeComposablesKt ClockMenu): kind 12 is the state of the clock's border, the one field ValueProvider has no kind for. */
class MenuLambdas(private val kind: Int, private val definition: Any?, private val data: ClockAnalogM3Data) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(data.border)
}
