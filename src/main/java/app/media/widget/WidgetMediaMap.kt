package app.media.widget

import android.media.session.PlaybackState
import java.util.concurrent.ConcurrentHashMap

object WidgetMediaMap : ConcurrentHashMap<String, WidgetMedia>() {

    /**
     * Picks the first entry whose player is playing, else the entry for lastPkg, else the first
     * marked active; null if none match.
     */
    fun findActiveOrLast(lastPkg: String): WidgetMedia? {
        return values.firstOrNull { it.mediaController.playbackState?.state == PlaybackState.STATE_PLAYING }
            ?: get(lastPkg)
            ?: values.firstOrNull { it.audio.isActive }
    }

    fun hasMultipleActive() =
        values.count { it.mediaController.playbackState?.state == PlaybackState.STATE_PLAYING } > 1
}
