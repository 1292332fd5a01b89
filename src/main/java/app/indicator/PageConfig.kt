package app.indicator

import androidx.compose.runtime.Composable
import app.widget.base.WidgetConfig
import app.widget4.WidgetMapper
import app.widget7.WidgetData
import app.widget10.WidgetSizeMode
import player.bean.CommonPlayerBean
import kotlin.reflect.KClass

/**
 * Every argument is passed unchanged to WidgetConfig.
 */
class PageConfig (
    name: String,
    value: KClass<*>,
    defaultValue: WidgetData?,
    groupLabelProvider: ((Any?) -> Any?)?,
    sizeMode: WidgetSizeMode,
    items: List<Any>?,
    allowScrollbar: Boolean,
    canHandleConfig: (Any?) -> Any?,
    factory: (Any?) -> Any?,
    previewContent : @Composable (CommonPlayerBean) -> Unit,
    actionHandler: Int,
): WidgetConfig(name, value, defaultValue, groupLabelProvider, sizeMode, items, allowScrollbar, canHandleConfig, factory, previewContent, actionHandler) {
    companion object {
        /**
         * Shared default for CommonPlayerBean widgets at S2x2. It has no item list and no
         * scrollbar, and its preview draws Indicator.coverContent.
         */
        val defaultInstance = PageConfig(
            name = "1fdc4154",
            value = CommonPlayerBean::class,
            defaultValue = CommonPlayerBean("def", "-1", false),
            groupLabelProvider = null,
            sizeMode = WidgetSizeMode.S2x2,
            items = null,
            allowScrollbar = false,
            canHandleConfig = WidgetMapper.canHandleConfig,
            factory = WidgetMapper.factory,
            previewContent = Indicator.coverContent,
            actionHandler = 456
        )

    }
}
