/*
 * Defines a widget content definition for countdown data, along with one ready-made instance in
 * its companion.
 */
package app.ui2

import app.config.CountDownData
import androidx.compose.runtime.Composable
import app.config.ProgressBarType
import app.clock.model.PaletteMode
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import app.sizing.SizeLambda
import app.widget12.WidgetSize
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * Passes every argument in order to WidgetContentDefinition, a null one taking its default;
 * content (else header) draws the data as a CountDownData. It adds only the defaultStyle instance.
 */
class ChartStyle(
    id: String,
    dataClass: KClass<*>,
    defaultData: WidgetData,
    mapper: ((WidgetData) -> Any?)?,
    order: Int,
    extras: WidgetSize?,
    entries: List<*>?,
    secondaryMapper: (WidgetData) -> Number,
    option: Boolean?,
    header: (@Composable (CountDownData) -> Unit)?,
    content: (@Composable (CountDownData) -> Unit)?,
    mask: Int
) : WidgetContentDefinition(id, dataClass, defaultData, mapper ?: SizeLambda(11), order, extras ?: WidgetSize.S4x2, entries ?: emptyList(), secondaryMapper, option ?: true,
    previewRenderer = (content ?: header)?.let { draw -> @Composable { _: WidgetContentDefinition, widgetData: WidgetData -> draw(widgetData as CountDownData) } }) {

    companion object {
        /**
         * Header is null, so the preview renderer comes from WidgetAnimator.content; mapper, size,
         * entries and option take their defaults.
         */
        val defaultStyle = ChartStyle(
            "bca0cd32",
            CountDownData::class,
            CountDownData(
                ProgressBarType("09bcc017"),
                TwoTonePalette(
                    PaletteMode("16a5fc0f"),
                    listOf(
                        4278191126L,
                        4285525359L,
                        4283880191L,
                        4294912297L,
                        4294704896L
                    ).map { it.toInt() },
                    5,
                    TwoTonePaletteScheme("cf46631c"),
                    0.0,
                    1.0
                )
            ),
            null,
            0,
            null,
            null,
            SizeLambda(9),
            null,
            null,
            WidgetAnimator.content,
            15808
        )
    }
}
