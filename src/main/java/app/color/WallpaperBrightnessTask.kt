/*
 * Judges whether the top edge of the current wallpaper is light or dark and returns 1 for light,
 * -1 for dark and 0 when it cannot tell. It needs the READ_EXTERNAL_STORAGE permission; without it
 * the result is 0.
 */
package app.color

import android.Manifest
import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import app.option.Failure
import app.option.LoadResult
import app.option.Success
import java.util.ArrayList

internal class WallpaperBrightnessTask(private val context: Context) {
    suspend fun run(): Int {
        val result: LoadResult<Int> = try {
            Success(
                when (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    PackageManager.PERMISSION_GRANTED -> {
                        // The drawable is scaled to 200x200 before sampling. If no drawable is
                        // present, the !! throws, which the catch below turns into 0.
                        val bitmap = WallpaperManager.getInstance(context).drawable!!
                            .toBitmap(width = 200, height = 200)
                        val hsl = FloatArray(3)
                        val lightness = ArrayList<Float>(bitmap.width * 5)
                        for (x in 0 until bitmap.width) {
                            // Only rows 0 to 5 are read, so 200 columns give 1200 lightness
                            // samples. Their mean, with HSL lightness in 0..1, is compared with
                            // 0.5.
                            for (y in 0 until 6) {
                                ColorUtils.colorToHSL(bitmap.getPixel(x, y), hsl)
                                lightness.add(hsl[2])
                            }
                        }
                        // 1 for a light wallpaper top edge, -1 for a dark one
                        if (lightness.reduce { sum, next -> sum + next } / lightness.size > 0.5) 1 else -1
                    }
                    else -> 0
                }
            )
        } catch (e: Throwable) {
            // Any Throwable raised while loading or sampling becomes a Failure, which run reports
            // as 0, the same as a missing permission.
            Failure(e)
        }
        return when (result) {
            is Success -> result.value
            is Failure -> 0
        }
    }
}
