package app.state

import androidx.compose.runtime.MutableState
import app.model.AppBean

/**
 * The app picker row's choice (kind 9): [state] takes the chosen app's package, then [handler]
 * (a function of the app) is told the app.
 */
class StateAction(private val kind: Int, private val handler: Any?, private val state: MutableState<*>) : (AppBean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(bean: AppBean) {
        (state as MutableState<Any?>).value = bean.packageName
        (handler as? (AppBean) -> Any?)?.invoke(bean)
    }
}
