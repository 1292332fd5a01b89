package sliders

import androidx.compose.runtime.MutableState

/** A merged slider handler (declared nowhere; written from app/ui6 ClockThemeComposablesKt): kind 29 puts the value into [state]. */
class SliderLambdas(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
