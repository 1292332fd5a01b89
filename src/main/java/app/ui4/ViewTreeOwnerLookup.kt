/*
 * Finds a C_2 by checking three places in order: a value provided through viewTreeOwnerLocal, then
 * a tag on the current view or on any view reached through J_2.I, then the current context and the
 * base contexts it wraps. The context walk stops at the first context that is not a
 * ContextWrapper, so that context is never returned. The result is null when no step finds one.
 */
package app.ui4

import Ic.J_2
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import d.C_2

object ViewTreeOwnerLookup {
    val viewTreeOwnerLocal: ProvidableCompositionLocal<C_2?> =
        staticCompositionLocalOf { null }

    @Composable
    fun findViewTreeOwner(): C_2? {
        return viewTreeOwnerLocal.current
            ?: generateSequence(LocalView.current) { J_2.I(it) as? View }
                .mapNotNull { it.getTag(R.id.view_tree_dispatcher_owner) as? C_2 }
                .firstOrNull()
            ?: generateSequence(LocalContext.current) { (it as? ContextWrapper)?.baseContext }
                .takeWhile { it is ContextWrapper }
                .filterIsInstance<C_2>()
                .firstOrNull()
    }
}
