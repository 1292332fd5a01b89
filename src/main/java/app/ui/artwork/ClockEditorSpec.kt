/*
 * Declares an EditorSpec subclass with no behaviour of its own, plus one shared DEFAULT instance
 * for clock data. That instance pairs ClockData with WidgetSize.S4x2, a disabled state and flags
 * 456, and uses CoverArtwork.coverBorderStyle as its content.
 */
package app.ui.artwork

import kotlin.Function1 as k_2
import kotlin.Function4 as p_2
import clock.ClockData
import editor.EditorSpec
import kotlin.reflect.KClass
import sizing.WidgetSize
import specs.SpecLambda
import app.widget7.WidgetData

/**
 * Every constructor argument goes to EditorSpec unchanged and in the same order, so the subclass
 * only gives the spec a type of its own.
 */
class ClockEditorSpec(
    id: String,
    dataClass: KClass<*>,
    defaultData: WidgetData,
    action: k_2<*, *>?,
    size: WidgetSize,
    entries: List<*>?,
    enabled: Boolean,
    mapper: k_2<*, *>?,
    keyOf: k_2<*, *>?,
    content: p_2<*, *, *, *, *>?,
    flags: Int,
) : EditorSpec(id, dataClass, defaultData, action, size, entries, enabled, mapper, keyOf, content, flags) {
    companion object {
        /**
         * Built once when the class loads. It reads CoverArtwork.coverBorderStyle, so that object
         * is set up first. keyOf uses SelectorLambda(0), which returns ClockData.targetPkg.
         */
        @JvmField
        val DEFAULT =
            ClockEditorSpec(
                "66871b4e",
                ClockData::class,
                ClockData("ada", "-1", false),
                null,
                WidgetSize.S4x2,
                null,
                false,
                SpecLambda(29),
                SelectorLambda(0),
                CoverArtwork.coverBorderStyle,
                456,
            )
    }
}
