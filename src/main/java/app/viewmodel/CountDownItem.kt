package app.viewmodel

import app.widget7.WidgetContentDefinition
import app.widget7.WidgetData

/**
 * 倒计时列表项，将数据与对应的渲染器绑定。
 * @property data 业务数据
 * @property renderer 对应的渲染器
 * @property canPairInHomeList 是否允许在首页列表中两两配对显示
 * @property backgroundColor 自定义背景色
 */
data class CountDownItem<T : WidgetData>(
    val data: T,
    val renderer: WidgetContentDefinition,
    val canPairInHomeList: Boolean = false,
    val backgroundColor: Int? = null
)
