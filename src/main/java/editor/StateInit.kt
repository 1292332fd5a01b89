package editor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The saved states' initialisers of ContentLambda kind 20's editor screen, by kind: 4 an edited copy of the base state's
 * value, 5 the confirmed flag (false).
 */
class StateInit(private val base: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 4) mutableStateOf(base.value) else mutableStateOf<Any?>(false)
}
