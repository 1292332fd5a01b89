/*
 * Gets a frame's file from the Koin-provided photo frame repository, decodes it into a Bitmap, and
 * can run region detection on the result.
 */
package app.photoframe

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.thumbnail.DetectionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named

/**
 * 相框加载器工具类
 *
 * 提供便捷的API用于加载和处理相框文件
 */
object FrameLoader {
    /**
     * 加载相框文件
     *
     * @param frameId 相框ID
     * @return 加载的相框Bitmap，失败返回null
     */
    suspend fun loadFrameFile( frameId: String): Bitmap? {
        // Throws IllegalStateException if Koin has not been started.
        val globalContext = GlobalContext.getKoinApplicationOrNull()
            ?: throw IllegalStateException("KoinApplication has not been started")

        val frameRepository = globalContext.koin.get<PhotoFrameRepository>(named("photo_frame"))

        val frameFile = withContext(Dispatchers.IO) {
            frameRepository.getFrameFile(frameId)
        } ?: return null
        // Decode errors are caught and become null, as does a file that BitmapFactory cannot
        // decode.
        val decoded: Result<Bitmap?> = try {
            Result.success(BitmapFactory.decodeFile(frameFile.path))
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return decoded.getOrNull()
    }

    /**
     * 加载并检测相框区域
     *
     * @param frameId 相框ID
     * @return 相框检测结果，失败返回null
     */
    suspend fun loadFrameBitmap( frameId: String): DetectionResult? {
        return loadFrameFile(frameId)?.let { bitmap ->
            withContext(Dispatchers.Default) {
                // Detection runs on Dispatchers.Default. Its IllegalArgumentException for a bitmap
                // without alpha is not caught here.
                FrameRegionDetector(bitmap).detect()
            }
        }
    }
}
