package app.compose3

import android.content.Context
import app.photoframe.FrameDataMapper
import coil3.ImageLoader
import coil3.disk.DiskCache
import frame.api.FrameItem
import okio.Path.Companion.toOkioPath

/**
 * The image loader of the photo frames (LambdaDispatcher kind 13): a FrameItem loads from its url,
 * and the frames stay in [photoFrameDiskCache], made on first use.
 */
fun photoFrameImageLoader(context: Context): ImageLoader = ImageLoader.Builder(context)
    .diskCache { photoFrameDiskCache(context) }
    .components { add(FrameDataMapper, FrameItem::class) }
    .build()

/**
 * The disk cache of the photo frames (SettingsItemAction kind 6): 512 MiB in the app's private
 * filesDir/photo_frames, a fixed size rather than a share of the disk.
 */
fun photoFrameDiskCache(context: Context): DiskCache = DiskCache.Builder()
    .directory(context.filesDir.resolve("photo_frames").toOkioPath())
    .maxSizeBytes(536870912L)
    .build()
