package Ac

import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.widget4.Tab

/** An ad view of a home page's list, shown across the list's width. */
object AdItem {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Render(page: Tab, view: View, composer: Composer, changed: Int) {
        (@Composable { AndroidView({ view }, Modifier.fillMaxWidth()) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
