package app.ui2

import app.config.CountDownData
import app.data.TwoTonePalette
import app.widget12.WidgetExtras
import app.widget4.WidgetMapper
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import widgetui.WidgetOption
import kotlin.reflect.KClass

/**
 * Passes every argument straight to WidgetContentDefinition; it adds only the defaultStyle
 * instance.
 */
class ChartStyle(
    id: String,
    dataClass: KClass<*>,
    defaultData: WidgetData,
    mapper: Function1<Any?, Any?>,
    order: Int,
    extras: WidgetExtras?,
    entries: List<*>?,
    secondaryMapper: Function1<Any?, Any?>,
    option: WidgetOption?,
    header: Function3<Any?, Any?, Any?, Any?>?,
    content: Function3<Any?, Any?, Any?, Any?>?,
    mask: Int
) : WidgetContentDefinition(id, dataClass, defaultData, mapper, order, extras, entries, secondaryMapper, option, header, content, mask) {

    companion object {
        /**
         * Built once with the companion. toInt() keeps the low 32 bits of each palette long, so
         * values above Int.MAX_VALUE become negative Ints with the same bits.
         */
        val defaultStyle = ChartStyle(
            "bca0cd32",
            CountDownData::class,
            CountDownData(
                "09bcc017",
                TwoTonePalette(
                    "16a5fc0f",
                    listOf(
                        4278191126L,
                        4285525359L,
                        4283880191L,
                        4294912297L,
                        4294704896L
                    ).map { it.toInt() },
                    5,
                    "cf46631c",
                    0.0,
                    1.0
                )
            ),
            WidgetMapper(13),
            0,
            null,
            null,
            WidgetMapper(14),
            null,
            null,
            WidgetAnimator.content,
            15808
        )
    }
}
