package app.screen

import app.widget.base.BaseWidget
import app.widget7.WidgetData
import app.widget12.WidgetSize
import player.bean.CommonPlayerBean
import kotlin.reflect.KClass

/**
 * Passes every argument to BaseWidget unchanged. By default the content and highlight callbacks do
 * nothing, and a tab click reports NO_CHANGE with index 0.
 */
class GlanceWidget(
    playerId: String,
    clazz: KClass<CommonPlayerBean>,
    initialState: WidgetData,
    onContent: Function1<CommonPlayerBean, Unit> = { index: CommonPlayerBean ->

    },
    size: WidgetSize,
    tabList: List<TabConfig>? = null,
    enableTabSelection: Boolean = false,
    onHightLiteTab: (CommonPlayerBean) -> Unit = { index: CommonPlayerBean -> },
    onTabCick: Function1<CommonPlayerBean, TabActionResult> = { index: CommonPlayerBean ->
        TabActionResult(
            action = TabAction.NO_CHANGE, newActiveIndex = 0
        )
    },
    helpPerson: Function3<*, *, *, *> = seventhLambda,
) : BaseWidget(
    playerId, clazz, initialState, onContent, size, tabList, enableTabSelection, onHightLiteTab, onTabCick, helpPerson
) {

    companion object {
        /**
         * Built once when the class is first used, with a fixed bean whose id is "-1".
         * StateUpdater passes this instance as its data.
         */
        @JvmField
        val Default = GlanceWidget(
            "cba5b84d", CommonPlayerBean::class, CommonPlayerBean(
                name = "fdf", id = "-1", bundle = false
            ), onContent = { data ->

            }, size = WidgetSize.S4x2
        )

    }
}

enum class TabAction {
    NO_CHANGE, PREVIOUS, NEXT, GOTO_INDEX
}
