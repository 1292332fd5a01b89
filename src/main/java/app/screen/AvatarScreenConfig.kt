/*
 * Declares a BaseWidget subclass whose constructor forwards its arguments, casting dataClass and
 * turning a null extraSpans into an empty list. It also holds a shared default instance. That
 * instance binds CommonPlayerBean data at size S4x2, takes its configure and two mapper functions
 * from WidgetFunctions, and renders through AvatarUtils.primaryLambda.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.widget.common.WidgetFunctions
import player.bean.CommonPlayerBean
import app.widget.base.BaseWidget
import app.widget12.WidgetSize
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * Every argument but flags (the compiled $default mask) is passed to BaseWidget unchanged.
 */
class AvatarScreenConfig(
    id: String,
    dataClass: KClass<*>,
    defaultData: WidgetData,
    configure: (WidgetData) -> Any?,
    span: WidgetSize,
    extraSpans: List<String>?,
    enabled: Boolean,
    mapFirst: (WidgetData) -> Number,
    mapSecond: (WidgetData) -> String,
    content: @Composable (WidgetData) -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : BaseWidget(id, @Suppress("UNCHECKED_CAST") (dataClass as KClass<out WidgetData>), defaultData, configure, span, extraSpans.orEmpty(), enabled, mapFirst, mapSecond, content) {

    /**
     * The casts only check that each WidgetFunctions object is a one-argument function; a wrong
     * result type would surface only where the mapped value is used. defaultConfig is built when
     * the companion is first accessed.
     */
    companion object {
        // 默认配置
        val defaultConfig = AvatarScreenConfig(
            "11703f93",
            CommonPlayerBean::class,
            CommonPlayerBean("dd", "-1", false),
            WidgetFunctions(20),
            WidgetSize.S4x2,
            null,
            false,
            @Suppress("UNCHECKED_CAST") (WidgetFunctions(21) as (WidgetData) -> Number),
            @Suppress("UNCHECKED_CAST") (WidgetFunctions(22) as (WidgetData) -> String),
            { data -> AvatarUtils.primaryLambda.invoke(data, currentComposer, 0) },
            448,
        )
    }
}
