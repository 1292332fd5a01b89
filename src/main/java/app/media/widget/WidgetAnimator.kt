package app.media.widget

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState

/**
 * Follows the session of the player [pkg]: its new metadata, and on a playback change its current
 * metadata again (the entry's isPlaying and position are read from the controller then), go
 * through [MediaWidgetManager.notifyMetadataChanged].
 */
class WidgetAnimator(private val pkg: String) : MediaController.Callback() {

    override fun onMetadataChanged(metadata: MediaMetadata?) {
        metadata?.let { MediaWidgetManager.notifyMetadataChanged(it, pkg) }
    }

    override fun onPlaybackStateChanged(state: PlaybackState?) {
        WidgetMediaRegistry[pkg]?.mediaController?.metadata?.let {
            MediaWidgetManager.notifyMetadataChanged(it, pkg)
        }
    }
}
