/*
 * A Coil transformation that crops a frame bitmap to a detected slot and draws the input image
 * over it. cropFrame detects slots in the input and loads frameData through the shared
 * ImageLoader. It turns the loaded image into a Bitmap, crops it with CropTask to the first slot
 * at the input's size, then paints the input on top. The requested size is ignored, and the
 * transformation's identity rests on cacheKey.
 */
package app.photoframe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Size
import app.crop.CropTask
import coil3.BitmapImage
import coil3.ImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/**
 * 相框转换
 *
 * 使用相框分割图片，只显示透明区域内的照片部分
 *
 * @property frameData 相框图片的数据，同时用作缓存标识
 */
class FrameTransformation(private val frameData: Any) : coil3.transform.Transformation() {

    /**
     * 获取缓存标识
     *
     * @return 缓存标识字符串
     */
    override val cacheKey: String get() = "pfst_$frameData"

    /**
     * 裁剪相框覆盖图片内容
     *
     * @param bitmap 待处理的位图
     * @return 裁剪后的位图
     */
    override suspend fun transform(input: Bitmap, size: coil3.size.Size): Bitmap = cropFrame(input)

    /**
     * Only the first slot is used, so the input must have an alpha channel and yield at least one
     * slot, or detect or the index throws.
     */
    suspend fun cropFrame(bitmap: Bitmap): Bitmap {
        val detectionResult = withContext(Dispatchers.Default) {
            FrameRegionDetector(bitmap).detect()
        }

        val slot = detectionResult.slots[0]
        val globalContext = GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")

        val imageLoader = globalContext.koin.get<ImageLoader>(named("common"))
        val context = globalContext.koin.get<Context>()
        val request = ImageRequest.Builder(context)
            .data(frameData)
            .build()

        val imageResult = imageLoader.execute(request)
        // If the frame fails to load, the input is returned unchanged.
        val image = imageResult.image ?: return bitmap

        val imageWidth = image.width
        val imageHeight = image.height
        val imageConfig = (image as? BitmapImage)?.bitmap?.config
            ?: Bitmap.Config.ARGB_8888

        // The loaded bitmap is reused only when it already matches the image's size and config;
        // otherwise the image is drawn into a new bitmap.
        val frameBitmap = if (image is BitmapImage &&
            image.bitmap.width == imageWidth &&
            image.bitmap.height == imageHeight &&
            image.bitmap.config == imageConfig
        ) {
            image.bitmap
        } else {
            Bitmap.createBitmap(imageWidth, imageHeight, imageConfig).also { bitmap ->
                image.draw(Canvas(bitmap))
            }
        }

        val targetSize = Size(bitmap.width, bitmap.height)
        val trimmedFrame = withContext(Dispatchers.IO) {
            CropTask.crop(frameBitmap, slot.bounds, targetSize)
        }
        // The identity matrix and null paint place the input unscaled at the top-left corner of
        // the cropped frame.
        Canvas(trimmedFrame).drawBitmap(bitmap, Matrix(), null)

        return trimmedFrame
    }

    /**
     * Equality and hashCode follow cacheKey, so two instances whose frameData has the same string
     * form are interchangeable for caching.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameTransformation) return false
        return cacheKey == other.cacheKey
    }

    override fun hashCode(): Int = cacheKey.hashCode()

    override fun toString(): String = "${this::class.simpleName}(cacheKey=$cacheKey)"
}
