/*
 * Declares a widget preset type and its DEFAULT instance, a countdown widget whose preview is
 * drawn by ProgressBarsContent.preview.
 */
package app.gauge

import androidx.compose.runtime.Composable
import app.clock.model.PaletteMode
import app.config.CountDownData
import app.config.ProgressBarType
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import app.sizing.SizeLambda
import app.widget12.WidgetSize
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * Passes every argument in order to WidgetContentDefinition, a null one taking its default, and
 * adds no behaviour of its own; previewKey (else overlay) draws the data as a CountDownData. The
 * subclass exists so this preset has its own type and a DEFAULT instance.
 */
class ProgressChartDefaults(
    id: String,
    configClass: KClass<*>,
    default: WidgetData,
    configMapper: ((WidgetData) -> Any?)?,
    priority: Int,
    options: WidgetSize?,
    items: List<*>?,
    render: (WidgetData) -> Number,
    drawConfig: Boolean?,
    overlay: (@Composable (CountDownData) -> Unit)?,
    previewKey: (@Composable (CountDownData) -> Unit)?,
    defaults: Int,
) : WidgetContentDefinition(
        id,
        configClass,
        default,
        configMapper ?: SizeLambda(11),
        priority,
        options ?: WidgetSize.S4x2,
        items ?: emptyList(),
        render,
        drawConfig ?: true,
        previewRenderer = (previewKey ?: overlay)?.let { draw -> @Composable { _: WidgetContentDefinition, widgetData: WidgetData -> draw(widgetData as CountDownData) } },
    ) {
    companion object {
        /**
         * JvmField exposes DEFAULT as a plain static field, so Java callers read it without a
         * getter.
         */
        @JvmField
        val DEFAULT =
            ProgressChartDefaults(
                id = "38da56b7",
                configClass = CountDownData::class,
                default =
                    CountDownData(
                        progressBarType = ProgressBarType("09bcc017"),
                        palette =
                            TwoTonePalette(
                                paletteMode = PaletteMode("16a5fc0f"),
                                colors =
                                    listOf(
                                        4278191126L,
                                        4285525359L,
                                        4283880191L,
                                        4294912297L,
                                        4294704896L,
                                    ).map { it.toInt() },
                                hue = 0.0,
                                colorsSize = 5,
                                scheme = TwoTonePaletteScheme("cf46631c"),
                                alpha = 1.0,
                            ),
                    ),
                configMapper = null,
                priority = 0,
                options = null,
                items = null,
                render = SizeLambda(9),
                drawConfig = null,
                overlay = null,
                previewKey = ProgressBarsContent.preview,
                defaults = 15808,
            )
    }
}
