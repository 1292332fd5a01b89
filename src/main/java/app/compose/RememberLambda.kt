@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Compose's rememberComposableLambda (tracked) by the compiled form that app/preview PreviewContentLambda calls: [block] under [key]. */
fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
    var lambda: ComposableLambda? = null
    @Suppress("UNCHECKED_CAST")
    (@Composable { lambda = androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) } as (Composer, Int) -> Unit)(composer, 0)
    return lambda!!
}
