@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package clock

import androidx.compose.runtime.Composer
import app.widget.LocalWidgetRenderer

/** The M3 clock editor's look-up of the kind it edits (declared nowhere; written from app/ui6 ClockThemeComposablesKt): the renderer the editor route provides. */
object ClockDefinitions {
    fun rememberDefinition(composer: Composer): Any? = composer.consume(LocalWidgetRenderer)
}
