package app.editor2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import app.audio.model.AudioItem
import app.widget2.dpSizeOf

/**
 * Kotlin caller for the Java that calls WidgetUtils.kt by its compiled form (class WidgetUtils, the composer without a
 * changed mask): Java cannot hand a composable its composer.
 */
object WidgetUtils {
    @JvmStatic
    fun clickToOpenPlayer(modifier: GlanceModifier, composer: Composer): GlanceModifier {
        var result = modifier
        @Suppress("UNCHECKED_CAST")
        (@Composable { result = modifier.clickToOpenPlayer() } as (Composer, Int) -> Unit)(composer, 0)
        return result
    }

    /** The same for Kotlin callers that name it through this class (app/screen RemoteIconContent). */
    @Composable
    fun clickToOpenPlayer(modifier: GlanceModifier): GlanceModifier = modifier.clickToOpenPlayer()

    /** [ProgressBar] by its compiled form (app/screen WidgetContentLambda kind 2): the DpSize and both colours packed. */
    @JvmStatic
    fun ProgressBar(size: Long, activeAudio: AudioItem, background: Long, fillColor: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            app.editor2.ProgressBar(dpSizeOf(size), activeAudio, Color(background.toULong()), Color(fillColor.toULong()))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
