package fifthpage

import android.content.Context
import androidx.compose.runtime.MutableState

/** ContentLambda kind 20's derived state: whether the edited value differs from the base one. */
class DerivedCalculation(
    private val context: Context,
    private val base: MutableState<Any?>,
    private val edited: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = edited.value != base.value
}
