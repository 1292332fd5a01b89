package menustate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.clock.model.PaletteMode
import clock.material3.bean.ClockAnalogM3Data

/** A merged data provider (declared nowhere; written from app/ui6 ClockThemeComposablesKt ClockMenu): kind 4 gives the edited data with the palette in the picked [mode]. */
class MenuStateLambdas(private val data: State<Any?>, private val mode: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val edited = data.value as ClockAnalogM3Data
        return edited.copy(palette = edited.palette.copy(paletteMode = mode.value as PaletteMode))
    }
}
