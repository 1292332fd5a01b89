package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * App composable that R8 placed in a Play services package; app/ui5 LambdaDispatcher kind 10
 * recomposes it. What it drew is not known: a page still loading, a spinner in its middle (a guess).
 */
object CacheDirs {

    @JvmStatic
    fun render(composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(1262379408)
        (@Composable {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } as (Composer, Int) -> Unit)(group, 0)
        group.endRestartGroup()?.updateScope { c, _ -> render(c, changed or 1) }
    }
}
