package app.gauge

import app.compose.draw.DrawConfig
import app.config.CountDownData
import app.data.TwoTonePalette
import app.widget12.WidgetOptions
import app.widget4.WidgetMapper
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * Passes every argument straight to WidgetContentDefinition and adds no behaviour of its own. The
 * subclass exists so this preset has its own type and a DEFAULT instance.
 */
class ProgressChartDefaults(
    id: String,
    configClass: KClass<*>,
    default: WidgetData,
    configMapper: Function1<*, *>,
    priority: Int,
    options: WidgetOptions?,
    items: List<*>?,
    render: Function1<*, *>,
    drawConfig: DrawConfig?,
    overlay: Function4<*, *, *, *, *>?,
    previewKey: Function4<*, *, *, *, *>,
    defaults: Int,
) : WidgetContentDefinition(
        id,
        configClass,
        default,
        configMapper,
        priority,
        options,
        items,
        render,
        drawConfig,
        overlay,
        previewKey,
        defaults,
    ) {
    /**
     * The default CountDownData id also appears as the key checked in ProgressBitmapContent, so
     * the default config gets the rounded bar with a faded track.
     */
    companion object {
        @JvmField
        val DEFAULT =
            ProgressChartDefaults(
                id = "38da56b7",
                configClass = CountDownData::class,
                default =
                    CountDownData(
                        id = "09bcc017",
                        palette =
                            TwoTonePalette(
                                id = "16a5fc0f",
                                colors =
                                    listOf(
                                        4278191126L,
                                        4285525359L,
                                        4283880191L,
                                        4294912297L,
                                        4294704896L,
                                    ).map { it.toInt() },
                                colorOffset = 0.0,
                                colorRandomness = 5,
                                mode = "cf46631c",
                                chance = 1.0,
                            ),
                    ),
                configMapper = WidgetMapper(21),
                priority = 0,
                options = null,
                items = null,
                render = WidgetMapper(22),
                drawConfig = null,
                overlay = null,
                previewKey = GaugeComponents.preview,
                defaults = 15808,
            )
    }
}
