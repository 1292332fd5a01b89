package ui.owner

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import owners.OwnerHolder
import Ic.ColorUtils

/**
 * Владелец, заданный через композицию. Если он не задан, владелец ищется
 * в тегах View вверх по иерархии, начиная с View текущей композиции.
 */

val ownerKey = staticCompositionLocalOf<OwnerHolder?> { null }

@Composable
fun findViewTreeOwner(): OwnerHolder? {

    // An owner provided through ownerKey takes priority over any View tag.
    ownerKey.current?.let { return it }

    var view: View? = LocalView.current
    while (view != null) {
        val owner = view.getTag(R.id.forcedOwner) as? OwnerHolder
        if (owner != null) {
            return owner
        }
        // Stops with null once parentOf yields something that is not a View.
        view = (ColorUtils.parentOf(view) as? View)
    }
    return null
}
