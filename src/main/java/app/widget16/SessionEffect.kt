/*
 * Acts as a DisposableEffect body that starts a widget session. On each start it creates a random
 * UUID, publishes it to LocationCache, launches PrefetchAfterDelay in the given scope without
 * waiting, and returns a RefreshDisposable built from the raw UUID and the constructor values.
 */
package app.widget16

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.launcher.widget.LaunchWidgetLocation
import app.launcher.widget.WidgetSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID

class SessionEffect(
    val sizeLevel: Int,
    val cscope: CoroutineScope,
    val cache: MutableMap<String, Any>,
    val context: Context,
    val size: WidgetSize,
    val loc: LaunchWidgetLocation
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(e: DisposableEffectScope) : DisposableEffectResult {
        val sessionId = UUID.randomUUID().toString()
        // The stored form is "<uuid>-<sizeLevel>", so level 3 makes endsWithSessionId true for 3.
        // RefreshDisposable receives only the UUID without the suffix.
        LocationCache.sessionId = "$sessionId-$sizeLevel"
        cscope.launch { PrefetchAfterDelay(sizeLevel) }
        return RefreshDisposable(cache, sessionId, sizeLevel, context, size, loc)
    }
}
