/*
 * Composes one picker page as a Box. A dispatcher built from the action and the page is remembered
 * and passed into the Box modifier. A second one, built from the view model and the page, is
 * passed with the page and a value read from the state to the content call.
 */
package app.picker2

import A.C_2
import E0.c_2
import I0.g_2
import J.E_2
import Le.b_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.compose.DispatchingLambda
import app.ui4.ActionDispatcher
import app.widget7.WidgetContentDefinition
import db.PickerItem

class ItemContent(
    private val action: Function1<Any, Any?>,
    private val viewModel: WidgetContentDefinition
) {
    @Composable
    operator fun invoke(page: PickerItem, selected: Boolean, state: E_2) {
        val clickAction = remember(this.action, page) {
            ActionDispatcher(2, this.action, page)
        }
        val modifier = g_2.j(C_2.o(Modifier, false, null, clickAction, 15), 0.9f, 0.9f)
        val contentAlignment = c_2.E
        Box(modifier = modifier, contentAlignment = contentAlignment) {
            val key = remember(viewModel, page) {
                DispatchingLambda(16, viewModel, page)
            }
            b_2.a(this, arrayOf(page, state.h.a()), null, key, currentComposer, 6, 2)
        }
    }
}
