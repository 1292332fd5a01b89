package editor

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.valvarex.ClockStyle
import app.widget.LocalWidgetRenderer
import app.widget.WidgetEditPreview
import app.widget7.WidgetData

/**
 * The editor's components that no file declares, written from their callers (app/valvarex ClockContentTransition), in the
 * pre-compiled calling form (composer, changed flags, default mask).
 */
object EditorComponents {
    /**
     * The clock widget of [style] drawn with [data] as the launcher shows it, at [scale] of the space it is given, inside
     * [modifier] (the flip clock's preview; [editorScale] and [locked] change nothing here).
     */
    fun ClockWidget(
        style: ClockStyle, editorScale: Float, scale: Float, data: WidgetData, modifier: Modifier?, locked: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            val renderer = LocalWidgetRenderer.current
            if (renderer != null) WidgetEditPreview(renderer, data, (modifier ?: Modifier).fillMaxSize(scale))
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
