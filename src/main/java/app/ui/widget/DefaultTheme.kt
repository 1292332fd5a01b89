/*
 * Describes a countdown mini widget's content by forwarding constructor arguments to
 * WidgetContentDefinition, with fixed defaults filling the null ones, and offers a ready-made
 * DEFAULT instance. The preview renderer wraps whichever content lambda is chosen. It casts each
 * WidgetData to CountDownDataMini before drawing, so data of any other type fails with
 * ClassCastException.
 */
package app.ui.widget

import androidx.compose.runtime.Composable
import app.config.CountDownDataMini
import app.config.CountDownUnit
import app.data.TwoTonePalette
import app.data.TwoTonePaletteScheme
import app.clock.model.PaletteMode
import app.widget12.WidgetSize
import app.sizing.SizeLambda
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * Every argument is passed in order to WidgetContentDefinition, a null one taking its default;
 * secondContent (else firstContent) draws the data as a CountDownDataMini.
 */
class DefaultTheme(
    s: String,
    key: KClass<*>,
    data: WidgetData,
    toData: ((WidgetData) -> Any?)?,
    number: Int,
    options: WidgetSize?,
    items: List<*>?,
    fromData: (WidgetData) -> Number,
    insets: Boolean?,
    firstContent: (@Composable (CountDownDataMini) -> Unit)?,
    secondContent: (@Composable (CountDownDataMini) -> Unit)?,
    flags: Int,
) : WidgetContentDefinition(
    s,
    key,
    data,
    toData ?: SizeLambda(11),
    number,
    options ?: WidgetSize.S4x2,
    items ?: emptyList(),
    fromData,
    insets ?: true,
    previewRenderer = (secondContent ?: firstContent)?.let { draw -> @Composable { _: WidgetContentDefinition, widgetData: WidgetData -> draw(widgetData as CountDownDataMini) } }
) {

    companion object {
        /**
         * DEFAULT leaves toData, options, items and insets null, so it gets SizeLambda(11),
         * WidgetSize.S4x2, an empty list and true. With no firstContent, FALLBACK_BACKGROUND
         * becomes the preview. The Long colours pass through toInt, which keeps the low 32 bits,
         * so values above Int.MAX_VALUE become negative ints.
         */
        @JvmField
        val DEFAULT: DefaultTheme = DefaultTheme(
            "10818d06",
            CountDownDataMini::class,
            CountDownDataMini(
                CountDownUnit.DAY,
                TwoTonePalette(
                    PaletteMode("16a5fc0f"),
                    listOf(4281545523L, 4294967295L).map { it.toInt() },
                    2,
                    TwoTonePaletteScheme("cf46631c"),
                    0.0,
                    1.0,
                )
            ),
            null,
            0,
            null,
            null,
            SizeLambda(9),
            null,
            null,
            FALLBACK_BACKGROUND,
            15808
        )
    }
}
