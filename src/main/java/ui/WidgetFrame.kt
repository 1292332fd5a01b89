package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import app.widget2.dpSizeOf

/**
 * The Kotlin caller of app/frame WidgetFrame for the Java that calls it by its compiled form (app/theme3 ThemeHolder):
 * the size and colour packed as longs, the content a compiled composable lambda, null for a default argument.
 */
object WidgetFrame {
    @JvmStatic
    fun Frame(
        size: Long,
        color: Long,
        radiusFraction: Float,
        modifier: GlanceModifier?,
        alignment: Alignment?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        (@Composable {
            app.frame.WidgetFrame(dpSizeOf(size), Color(color.toULong()), radiusFraction, modifier ?: GlanceModifier, alignment ?: Alignment.Center) {
                content(currentComposer, 0)
            }
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
