package app.widget10

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui5.RendererAdapter

/**
 * A widget drawn at a share of the width it is given (the loading frame's counterpart once it has
 * loaded), and the share a widget takes when none is given.
 */
object WidgetSizes {

    @JvmField
    val defaultSize = 0.9f

    @JvmStatic
    fun renderWidget(fraction: Float, content: ComposableLambda, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(1601227133)
        (@Composable {
            Box(Modifier.fillMaxWidth(fraction), contentAlignment = Alignment.Center) { content(currentComposer, 0) }
        } as (Composer, Int) -> Unit)(group, 0)
        @Suppress("UNCHECKED_CAST")
        group.endRestartGroup()?.updateScope(RendererAdapter(fraction, content, changed) as (Composer, Int) -> Unit)
    }
}
