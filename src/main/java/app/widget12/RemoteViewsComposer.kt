/*
 * Renders AppGlanceWidget for one glance id at a fixed size, returning null instead of throwing if
 * composition fails.
 */
package app.widget12

import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.glance.GlanceId
import androidx.glance.appwidget.compose

class RemoteViewsComposer(
    private val context: Context,
    private val packedSize: DpSize,
    private val glanceId: GlanceId,
) {
    suspend fun compose() = runCatching {
        AppGlanceWidget().compose(context, glanceId, size = packedSize)
    }.getOrNull()
}
