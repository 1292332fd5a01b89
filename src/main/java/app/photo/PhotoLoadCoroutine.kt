/*
 * Copies a theme's photo asset into the widget's photos folder, derives a hue from it, and returns
 * the theme with a dark palette at that hue. A theme with no initial asset is returned at once.
 * Any other failure falls back to the unchanged theme.
 */
package app.photo

import clock.material3.bean.ClockAnalogM3Data
import clock.material3.bean.DarkLight
import app.imagecrop.DominantColorLoader
import com.github.michaelbull.result.getOr
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core3.WidgetCapturer
import app.io.copyTo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.widget12.RendererRegistry
import clock.material3.bean.ClockBg
import clock.material3.bean.Palette
import timber.log.Timber

class PhotoLoadCoroutine(
    private val baseTheme: ClockAnalogM3Data,
    private val photoName: String,
) {

    suspend fun run(): ClockAnalogM3Data {
        return runCatching {
            val photoAsset = baseTheme.initAsset ?: return baseTheme

            val context = RendererRegistry.appContext
            val destination = WidgetCapturer.getWidgetFile(context, photoName, "photos").resolve("origin.jpg")
            if (destination.exists()) destination.delete()
            destination.createNewFile()

            val fileIn = context.assets.open(photoAsset)
            fileIn.use { it.copyTo(destination) }
            Timber.d("originPhoto: " + destination.length())

            // getValue throws for an unknown clockBg id, and !! throws for a null drawable; either
            // way the result is the fallback theme.
            val drawable = context.getDrawable(ClockBg.ENTRIES.value.getValue(baseTheme.clockBg.id).first)!!

            val o = withContext(Dispatchers.IO) { DominantColorLoader(context, photoName, drawable)() }
            // Hue of the photo, clamped to the color wheel
            val hue = (o as Number).toDouble().toInt()
            // A raw value of 400 becomes 359 and -5 becomes 0 before the palette is built.
            baseTheme.copy(palette = Palette.create(hue.coerceIn(0..359), DarkLight.DARK, 0.5))
        }.onFailure { e ->
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            // Cancellation was rethrown above so that it still stops the caller; only other errors
            // are recorded here before getOr returns baseTheme.
            FirebaseCrashlytics.getInstance().recordException(e)
        }.getOr(baseTheme)
    }

}
