@file:JvmName("UiSupportKt")

package app.ui.helpers

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import lang.ResourceEntry

/**
 * Hosts [content] for [entry] (app/worldclock DialogLambda kind 2 restarts it); declared nowhere
 * (app/ui/helpers UiSupportKt.kt, a merged copy of libraries, is out), written from that caller:
 * nothing reads the entry, and [enabled] false dims the content (a guess).
 */
@Composable
fun hostComposable(entry: ResourceEntry, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) {
    Box(if (enabled) modifier else modifier.alpha(0.38f)) {
        content()
    }
}
