/*
 * Reads origin.jpg from the widget's photos folder and builds a mask from it and the given
 * drawable. It writes that mask to mask.webp and returns the hue of the image's muted palette
 * colour. The hue comes from the M3 HCT conversion, so it is in degrees. Any failure other than
 * cancellation is reported to Crashlytics and yields 0.0. Cancellation is rethrown so the
 * coroutine stops normally.
 */
package app.imagecrop

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.scale
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.bitmap.BitmapWriter
import app.core3.WidgetCapturer
import app.mask.MaskComputation
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import app.result.ResultUtils
import androidx.core.graphics.ColorUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException
import java.io.File

internal class DominantColorLoader(
    private val context: Context,
    private val cacheKey: String,
    private val drawable: Drawable
) {

    suspend operator fun invoke(): Double {
        val result: LoadResult<Double> = try {
            val folderLocation =
                WidgetCapturer.getWidgetFile(
                    context = context,
                    widgetKey = cacheKey,
                    string = "photos"
                )
            val imagePath = File(folderLocation, "origin.jpg")
            // decodeFile returns null if the file is missing or unreadable. The !! below then
            // throws, and the failure path returns 0.0.
            val originImage = BitmapFactory.decodeFile(imagePath.absolutePath)
            // Mask computation runs on the IO dispatcher, off the caller's thread.
            val mask = withContext(Dispatchers.IO) {
                MaskComputation(
                    originImage!!,
                    drawable = drawable
                )
            }
            val maskPath = File(folderLocation, "mask.webp")
            if (maskPath.exists()) {
                maskPath.delete()
            }
            maskPath.createNewFile()
            BitmapWriter.write(
                bitmap = mask,
                outputFile = maskPath
            )
            // Palette works on a 30x30 copy, which is 900 pixels, so generation stays cheap.
            val scaledDown = originImage!!
                .scale(width = 30, height = 30)
            val palette  = Palette.Builder(scaledDown).generate()
                .getSwatchForTarget(Target.MUTED)
            // If no muted swatch is found, white stands in and its hue is returned.
            val color = palette?.rgb ?: Color.WHITE

            // The conversion fills hue, chroma and tone in that order, and only index 0, the hue,
            // is kept.
            val hct = FloatArray(3).also { ColorUtils.colorToM3HCT(color, it) }
            Success(hct[0].toDouble())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ResultUtils.failure(e)
        }
        return result.let { r ->
            when (r) {
                is Failure -> {
                    val err = r.error as Throwable
                    FirebaseCrashlytics.getInstance().recordException(err)
                    0.0
                }

                is Success -> {
                    r.value
                }
            }
        }
    }

}
