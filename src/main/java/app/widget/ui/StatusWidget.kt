/*
 * Declares a widget type that hands every constructor argument unchanged to BaseWidget. Its
 * defaults let a caller supply only an id, a bean class and default data, and its card is drawn by
 * UsageCard.briefContent.
 */
package app.widget.ui

import androidx.compose.runtime.Composable
import app.widget.base.BaseWidget
import app.widget7.WidgetData
import app.widget12.WidgetSize
import player.bean.CommonPlayerBean
import app.widget.common.WidgetFunctions
import kotlin.reflect.KClass

class StatusWidget(
    configId: String,
    beanClass: KClass<CommonPlayerBean>,
    defaultData: WidgetData,
    sizeMapper: (WidgetData) -> Any? = WidgetFunctions(20),
    sizeMode: WidgetSize = WidgetSize.S4x2,
    items: List<String> = emptyList(),
    previewEnabled: Boolean = false,
    previewDataSupplier: (WidgetData) -> Number = { 1 },
    updateContent: (WidgetData) -> String = { (it as CommonPlayerBean).targetPkg },
    briefContent: @Composable (WidgetData) -> Unit = UsageCard.briefContent,
) : BaseWidget(
    configId, beanClass, defaultData, sizeMapper, sizeMode, items,
    previewEnabled, previewDataSupplier, updateContent, briefContent
) {
    companion object {
        /**
         * Built from only the three required arguments, so it takes every default, including the
         * updateContent cast that needs its WidgetData to be a CommonPlayerBean.
         */
        val defaultItem = StatusWidget(
            "a3426922", CommonPlayerBean::class,
            CommonPlayerBean("sd", "-1", false)
        )
    }
}
