package app.ui.artwork

import Bc.k_2
import Bc.p_2
import clock.ClockData
import editor.EditorSpec
import kotlin.jvm.internal.E_2
import sizing.WidgetSize
import specs.SpecLambda
import app.widget7.WidgetData

class ClockEditorSpec(
    id: String,
    dataClass: Ic.d_2<*>,
    defaultData: WidgetData,
    action: k_2<*, *>?,
    size: WidgetSize,
    entries: List<*>?,
    enabled: Boolean,
    mapper: k_2<*, *>?,
    keyOf: k_2<*, *>?,
    content: p_2<*, *, *>?,
    flags: Int,
) : EditorSpec(id, dataClass, defaultData, action, size, entries, enabled, mapper, keyOf, content, flags) {
    companion object {
        /**
         * Built once when the class loads. It reads CoverArtwork.coverBorderStyle, so that object
         * is set up first. keyOf uses SelectorLambda(0), which returns ClockData.key.
         */
        @JvmField
        val DEFAULT =
            ClockEditorSpec(
                "66871b4e",
                E_2.a.b(ClockData::class.java),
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
