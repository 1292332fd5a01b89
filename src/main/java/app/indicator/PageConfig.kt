/*
 * Describes one widget entry by passing its name, data class, default data, size mode, handlers
 * and preview content to BaseWidget. The companion's defaultInstance sets up a 2x2 widget backed
 * by CommonPlayerBean, whose preview is drawn by Indicator.coverContent.
 */
package app.indicator

import androidx.compose.runtime.Composable
import app.widget.base.BaseWidget
import app.widget.common.WidgetFunctions
import app.widget7.WidgetData
import app.widget12.WidgetSize
import player.bean.CommonPlayerBean
import kotlin.reflect.KClass

/**
 * Every argument is passed unchanged to BaseWidget, except actionHandler: the defaults mask of the
 * compiled constructor call, which BaseWidget takes no part of.
 */
class PageConfig (
    name: String,
    value: KClass<out WidgetData>,
    defaultValue: WidgetData,
    groupLabelProvider: (WidgetData) -> Any?,
    sizeMode: WidgetSize,
    items: List<String>,
    allowScrollbar: Boolean,
    canHandleConfig: (WidgetData) -> Number,
    factory: (WidgetData) -> String,
    previewContent : @Composable (WidgetData) -> Unit,
    actionHandler: Int,
): BaseWidget(name, value, defaultValue, groupLabelProvider, sizeMode, items, allowScrollbar, canHandleConfig, factory, previewContent) {
    companion object {
        /**
         * Built once, when the companion is first accessed. canHandleConfig returns 1 for any
         * data. factory casts its argument to CommonPlayerBean and returns targetPkg, so any other
         * WidgetData type throws ClassCastException.
         */
        val defaultInstance = PageConfig(
            name = "1fdc4154",
            value = CommonPlayerBean::class,
            defaultValue = CommonPlayerBean("def", "-1", false),
            groupLabelProvider = WidgetFunctions(20),
            sizeMode = WidgetSize.S2x2,
            items = emptyList(),
            allowScrollbar = false,
            canHandleConfig = { 1 },
            factory = { (it as CommonPlayerBean).targetPkg },
            previewContent = Indicator.coverContent,
            actionHandler = 456
        )

    }
}
