package app.media.widget

import app.audio.model.AudioItem

import app.graphics.BitmapWriter

import app.media.art.AlbumArtRepository

import app.widget12.RendererRegistry

import android.graphics.Bitmap

import android.support.v4.media.MediaMetadataCompat

import android.support.v4.media.session.PlaybackHelper

import kotlinx.coroutines.Job

import kotlinx.coroutines.cancelAndJoin

import kotlinx.coroutines.flow.MutableStateFlow

import java.util.concurrent.ConcurrentHashMap

object MediaWidgetManager2 {
    val stateFlow = MutableStateFlow<StateValue?>(null)

    val sessions = ConcurrentHashMap<String, Pair<Job, Any?>>()

    suspend fun removeStaleSessions() {
        // Stale entries are removed during iteration and only cancelled afterwards, so the
        // suspending joins never run mid-iteration.
        val iterator = sessions.entries.iterator()
        var map = mutableMapOf<String, Pair<Job, Any?>>()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (WidgetMediaRegistry.INSTANCE.containsKey(entry.key).not()) {
                iterator.remove()
                map[entry.key] = entry.value
            }
        }
        // Failures while cancelling are ignored so one job cannot stop the remaining ones from
        // being cancelled.
        for (entry in map) {
            try {
                entry.value.first.cancelAndJoin()
            } catch (_: Throwable) {
            }
        }
    }

    suspend fun updateMetadata(
        packageName: String,
        metadata: MediaMetadataCompat,
        media: WidgetMedia
    ): AudioItem {
        val mediaController = media.mediaController
        val id = metadata.a().A.toString()
        val title = metadata.a().B?.toString().orEmpty()
        val album = metadata.b(MediaMetadataCompat.METADATA_KEY_ALBUM)

        val author = metadata.a().C?.toString()
        val artist = metadata.b(MediaMetadataCompat.METADATA_KEY_ARTIST)


        val albumArtUri = metadata.b(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)

        val duration = metadata.A.getLong(MediaMetadataCompat.METADATA_KEY_DURATION, 0L)

        val bitmap = metadata
            .a()
            .E
            ?.let {
                var copiedBitmap: Bitmap = BitmapWriter.copy(it)

                // Reuse the current artwork when the new one is identical
                if (media.audio.id == id &&
                    media.audio.albumArt.width == copiedBitmap.width &&
                    media.audio.albumArt.height == copiedBitmap.height &&
                    media.audio.albumArt.sameAs(copiedBitmap)
                ) {
                    copiedBitmap = media.audio.albumArt
                }

                copiedBitmap
            }
            ?: WidgetDefaults.defaultArt

        // isPlaying comes from the controller, not the metadata.
        var s = run {
            var isPlaying = PlaybackHelper.isPlaying(mediaController)
            AudioItem(
                id = id,
                isCapable = true,
                title = title,
                artist = artist,
                author = author,
                album = album,
                albumArtUri = albumArtUri,
                albumArt = bitmap,
                isPlaying = isPlaying,
                packageName = packageName,
                duration = duration
            )
        }

        // A zero lastPositionUpdateTime means no position was reported, so position, speed and
        // refreshTime keep the AudioItem defaults.
        mediaController.playbackState?.let { state ->
            if (state.lastPositionUpdateTime != 0L) {
                s = s.copy(
                    position = state.position,
                    speed = state.playbackSpeed,
                    refreshTime = state.lastPositionUpdateTime
                )
            }
        }
        // Default art means the metadata held no artwork; the repository is tried next, and a null
        // result keeps the default.
        if (s.albumArt == WidgetDefaults.defaultArt) {
            var k = AlbumArtRepository.loadAlbumArt(
                packageName,
                s,
                RendererRegistry.getAppContext()
            )
            var l = k
            l?.let { bitmap ->
                s = s.copy(albumArt = bitmap)
            }
        }

        logd { "MediaWidgetManager : onMetadataChanged2 : $s" }

        return s
    }
}
