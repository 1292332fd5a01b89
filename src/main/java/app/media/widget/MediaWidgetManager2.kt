/*
 * Keeps the shared widget media state: a state flow of the current metadata wrapper and a
 * concurrent map of sessions, each holding a Job and an untyped value. removeStaleSessions drops
 * the sessions whose key WidgetMediaRegistry no longer contains, then cancels their jobs and waits
 * for all of them to finish. updateMetadata builds an Audio from MediaMetadataCompat and the
 * widget's controller. It reuses matching artwork, adds position fields from the playback state,
 * and asks AlbumArtRepository for art only when the default art is left.
 */
package app.media.widget

import app.audio.model.Audio

import app.graphics.BitmapWriter

import app.media.art.AlbumArtRepository

import app.widget12.RendererRegistry

import android.graphics.Bitmap

import android.support.v4.media.MediaMetadataCompat

import android.media.session.PlaybackState

import kotlinx.coroutines.Job

import kotlinx.coroutines.flow.MutableStateFlow

import logging.LogConfig

import java.util.concurrent.ConcurrentHashMap

object MediaWidgetManager2 {
    /**
     * Starts as null until a wrapper is emitted; SeekCoordinator and TimeUpdater collect this
     * flow.
     */
    val stateFlow = MutableStateFlow<MetadataWrapper?>(null)

    /**
     * Keys are matched against WidgetMediaRegistry keys when stale sessions are pruned.
     */
    val sessions = ConcurrentHashMap<String, Pair<Job, Any?>>()

    suspend fun removeStaleSessions() {
        val iterator = sessions.entries.iterator()
        // Removed entries are gathered here so that cancelling and joining happen after the
        // iteration that edits the map.
        var map = mutableMapOf<String, Pair<Job, Any?>>()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (WidgetMediaRegistry.containsKey(entry.key).not()) {
                iterator.remove()
                map[entry.key] = entry.value
            }
        }
        for (entry in map) {
            try {
                // Errors are swallowed so that one failing cancel does not stop the other jobs
                // from being cancelled.
                entry.value.first.cancel()
            } catch (_: Throwable) {
            }
        }
        // Joined once all are cancelled; a join throws only when the caller itself is cancelled.
        for (entry in map) entry.value.first.join()
    }

    suspend fun updateMetadata(
        packageName: String,
        metadata: MediaMetadataCompat,
        media: WidgetMedia
    ): Audio {
        val mediaController = media.mediaController
        // A null mediaId becomes the literal string "null", because Kotlin's toString on a
        // nullable gives that.
        val id = metadata.description.mediaId.toString()
        val title = metadata.description.title?.toString().orEmpty()
        val album = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)

        val author = metadata.description.subtitle?.toString()
        val artist = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)


        val albumArtUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)

        val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)

        val bitmap = metadata
            .description
            .iconBitmap
            ?.let {
                var copiedBitmap: Bitmap = BitmapWriter.copy(it)

                // Reuse the current artwork when the new one is identical
                if (media.audio.id == id &&
                    media.audio.albumBitmap.width == copiedBitmap.width &&
                    media.audio.albumBitmap.height == copiedBitmap.height &&
                    media.audio.albumBitmap.sameAs(copiedBitmap)
                ) {
                    copiedBitmap = media.audio.albumBitmap
                }

                copiedBitmap
            }
            ?: WidgetDefaults.defaultArt

        var s = run {
            // Only STATE_PLAYING counts as playing; paused, buffering or a null playback state all
            // give false.
            var isPlaying = mediaController.playbackState?.state == PlaybackState.STATE_PLAYING
            Audio(
                id = id,
                isActive = true,
                name = title,
                artist = artist,
                author = author,
                album = album,
                uri = albumArtUri,
                albumBitmap = bitmap,
                isPlaying = isPlaying,
                pkg = packageName,
                currentVolume = media.audio.currentVolume,
                duration = duration
            )
        }

        mediaController.playbackState?.let { state ->
            if (state.lastPositionUpdateTime != 0L) {
                s = s.copy(
                    position = state.position,
                    speed = state.playbackSpeed,
                    lastPositionUpdateTime = state.lastPositionUpdateTime
                )
            }
        }
        // This holds when the default art was picked above, so external art is tried only in that
        // case.
        if (s.albumBitmap == WidgetDefaults.defaultArt) {
            var k = AlbumArtRepository.loadAlbumArt(
                packageName,
                s,
                RendererRegistry.appContext
            )
            var l = k
            // A null result keeps the default art.
            l?.let { bitmap ->
                s = s.copy(albumBitmap = bitmap)
            }
        }

        LogConfig.d { "MediaWidgetManager : onMetadataChanged2 : $s" }

        return s
    }
}
