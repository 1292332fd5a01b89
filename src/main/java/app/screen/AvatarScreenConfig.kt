package app.screen

import app.balloon.ConfigLambdas
import player.bean.CommonPlayerBean
import app.widget.base.BaseWidget
import app.widget12.WidgetSpan
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * Every argument is passed to BaseWidget unchanged.
 */
class AvatarScreenConfig(
    id: String,
    dataClass: KClass<*>,
    defaultData: WidgetData,
    configure: Function1<*, *>,
    span: WidgetSpan,
    extraSpans: List<*>?,
    enabled: Boolean,
    mapFirst: Function1<*, *>,
    mapSecond: Function1<*, *>,
    content: Function2<*, *, *>,
    flags: Int,
) : BaseWidget(id, dataClass, defaultData, configure, span, extraSpans, enabled, mapFirst, mapSecond, content, flags) {

    companion object {
        // 默认配置
        val defaultConfig = AvatarScreenConfig(
            "11703f93",
            CommonPlayerBean::class,
            CommonPlayerBean("dd", "-1", false),
            ConfigLambdas(12),
            WidgetSpan.S4x2,
            null,
            false,
            ConfigLambdas(13),
            ConfigLambdas(14),
            AvatarUtils.primaryLambda,
            448,
        )
    }
}
