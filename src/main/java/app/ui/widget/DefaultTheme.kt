package app.ui.widget

import app.config.CountDownDataMini
import app.config.CountDownUnit
import app.data.TwoTonePalette
import app.widget12.WidgetOptions
import app.widget4.WidgetMapper
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData
import kotlin.reflect.KClass
import layout.InsetSpec

/**
 * Every argument is passed unchanged to WidgetContentDefinition.
 */
class DefaultTheme(
    s: String,
    key: KClass<*>,
    data: WidgetData,
    toData: (Any?) -> Any?,
    number: Int,
    options: WidgetOptions?,
    items: List<*>?,
    fromData: (Any?) -> Any?,
    insets: InsetSpec?,
    firstContent: ((Any?, Any?, Any?) -> Any?)?,
    secondContent: ((Any?, Any?, Any?) -> Any?)?,
    flags: Int,
) : WidgetContentDefinition(
    s,
    key,
    data,
    toData,
    number,
    options,
    items,
    fromData,
    insets,
    firstContent,
    secondContent,
    flags
) {

    /**
     * DEFAULT is built once when the companion loads, and every caller shares that one instance.
     */
    companion object {
        /**
         * The color literals are written as Long and converted with toInt(), so values above
         * Int.MAX_VALUE wrap: 4294967295 becomes -1.
         */
        @JvmField
        val DEFAULT: DefaultTheme = DefaultTheme(
            "10818d06",
            CountDownDataMini::class,
            CountDownDataMini(
                CountDownUnit.DAY,
                TwoTonePalette(
                    "16a5fc0f",
                    listOf(4281545523L, 4294967295L).map { it.toInt() },
                    2,
                    "cf46631c",
                    0.0,
                    1.0,
                )
            ),
            WidgetMapper(2),
            0,
            null,
            null,
            WidgetMapper(3),
            null,
            null,
            FALLBACK_BACKGROUND,
            15808
        )
    }
}
