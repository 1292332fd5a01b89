package app.editor2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.glance.GlanceModifier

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
}
