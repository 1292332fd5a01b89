package Ac

import ads2.ComposeRetryAction
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.widget4.Tab

/**
 * An ad view of a home page's list, shown across the list's width; its restart lambda is ads2
 * ComposeRetryAction, which draws it again with the same page and view.
 */
object AdItem {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Render(page: Tab, view: View, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1402655171)
        (@Composable { AndroidView({ view }, Modifier.fillMaxWidth()) } as (Composer, Int) -> Unit)(restart, 0)
        restart.endRestartGroup()?.updateScope(ComposeRetryAction(page, view, changed, 0) as (Composer, Int) -> Unit)
    }
}
