package app.media.art

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.graphics.drawable.toBitmap
import app.audio.model.Audio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mediacache.NotificationCache

/**
 * Album art for a track whose metadata carried no picture.
 */
object AlbumArtRepository {

    /**
     * The picture at the art uri of [audio], else the large icon of the last notification of the
     * player [pkg] ([NotificationCache]); null when neither gives one.
     */
    suspend fun loadAlbumArt(pkg: String, audio: Audio, context: Context): Bitmap? =
        withContext(Dispatchers.IO) {
            val fromUri = audio.uri?.takeIf { it.isNotEmpty() }?.let { uri ->
                runCatching {
                    context.contentResolver.openInputStream(Uri.parse(uri))?.use(BitmapFactory::decodeStream)
                }.getOrNull()
            }
            fromUri ?: runCatching {
                NotificationCache.cache[pkg]?.notification?.getLargeIcon()?.loadDrawable(context)?.toBitmap()
            }.getOrNull()
        }
}
