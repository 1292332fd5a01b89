package app.audio.model

import android.graphics.Bitmap

/**
 * Playback fields default to zero and speed to 1.0, so callers may omit them.
 */
data class Audio(
    val id: String,
    val isActive: Boolean,
    val name: String,
    val artist: String?,
    val author: String?,
    val album: String?,
    val uri: String?,
    val albumBitmap: Bitmap,
    @JvmField val isPlaying: Boolean,
    val pkg: String,
    val currentVolume: Int = 0,
    val position: Long = 0,
    val duration: Long = 0,
    val speed: Float = 1.0f,
    val lastPositionUpdateTime: Long = 0
) {
    /** The track's title, as the player widgets read it. */
    val title: String get() = name

    /** When the position was last reported (elapsed realtime), as the player widgets read it. */
    val updatedAt: Long get() = lastPositionUpdateTime
}
