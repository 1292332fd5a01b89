package app.media.controls

import android.media.session.MediaController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The transport controls of every session controller, recording what they are asked to do (the
 * session itself lives in no other process here).
 */
@Implements(MediaController.TransportControls::class)
class RecordingTransportControls {
    @Implementation
    fun play() { calls += "play" }

    @Implementation
    fun pause() { calls += "pause" }

    @Implementation
    fun skipToNext() { calls += "next" }

    @Implementation
    fun skipToPrevious() { calls += "previous" }

    companion object {
        val calls = mutableListOf<String>()
    }
}
