package app.compose.content

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * The rows of the settings list that PlayerEditorLambda kind 0 fills, declared nowhere and written from that caller
 * (a guess: the caller hands each row only its states, controller or context and a kind, and nothing says what it
 * shows): each row shows what it holds, plainly.
 */
class DualStateItem(val first: MutableState<*>, val second: MutableState<*>, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        settingsRow("${first.value}", "${second.value}", composer)
}

/** A settings row of one state's value ([kind] is the row's place). */
class StateItem(val state: MutableState<*>, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = settingsRow("${state.value}", null, composer)
}

/** A settings row that leads somewhere through the nav [controller]; shows where it is on the back stack. */
class ControllerItem(val controller: NavController, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        settingsRow("${controller.currentDestination?.route}", null, composer)
}

/** A settings row of the app itself (its package under [kind]). */
class ContextItem(val context: Context, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = settingsRow(context.packageName, null, composer)
}

private fun settingsRow(title: String, value: String?, composer: Composer) {
    @Suppress("UNCHECKED_CAST")
    (@Composable { ListItem(headlineContent = { Text(title) }, supportingContent = value?.let { { Text(it) } }) } as (Composer, Int) -> Unit)(composer, 0)
}
