package editorstate

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import repository.WidgetRepository

/** ContentLambda kind 20's secondary action: whether the edit changed anything. */
class DerivedAction(private val changed: State<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = changed.value
}

/** ContentLambda kind 20's base state: nothing loaded yet from [repository]. */
class RepositoryInit(private val repository: WidgetRepository, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf<Any?>(null)
}
