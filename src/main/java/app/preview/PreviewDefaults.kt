/*
 * Declares a BaseWidget singleton over CommonPlayerBean state. It is sized WidgetMapper.S4x2,
 * shows no clock, starts from a fixed default bean and renders PreviewHelpers.TopBarLambda.
 */
package app.preview

import player.bean.CommonPlayerBean
import app.widget.base.BaseWidget
import app.widget.defaults.StateLambdas
import app.widget4.WidgetMapper

object PreviewDefaults : BaseWidget<CommonPlayerBean>(
    id = "68cc6545",
    stateC = CommonPlayerBean::class,
    defaultState = CommonPlayerBean("sd", "-1", false),
    widgetSize = WidgetMapper.S4x2,
    showClock = false,
    useContent = StateLambdas(23),
    addContent = StateLambdas(24),
    content = PreviewHelpers.TopBarLambda,
)
