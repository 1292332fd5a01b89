/*
 * Declares a widget class whose constructor only forwards its arguments to BaseWidget, turning a
 * null tabList into an empty list. It supplies defaults for the content, tab-highlight, tab-click
 * and avatar lambdas. A shared Default instance and a four-value TabAction enum sit alongside it.
 */
package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.widget.base.BaseWidget
import app.widget.common.WidgetFunctions
import app.widget7.WidgetData
import app.widget12.WidgetSize
import player.bean.CommonPlayerBean
import kotlin.reflect.KClass

/**
 * Passes every argument to BaseWidget unchanged. The defaults are the player widgets' functions
 * (WidgetFunctions 20-22: the 4:2 ratio, label 1, the bean's player) and the compact avatar content.
 */
class GlanceWidget(
    playerId: String,
    clazz: KClass<CommonPlayerBean>,
    initialState: WidgetData,
    onContent: (WidgetData) -> Any? = WidgetFunctions(20),
    size: WidgetSize,
    tabList: List<String>? = null,
    enableTabSelection: Boolean = false,
    @Suppress("UNCHECKED_CAST") onHightLiteTab: (WidgetData) -> Number = WidgetFunctions(21) as (WidgetData) -> Number,
    @Suppress("UNCHECKED_CAST") onTabCick: (WidgetData) -> String = WidgetFunctions(22) as (WidgetData) -> String,
    helpPerson: @Composable (WidgetData) -> Unit = { data -> AvatarUtils.quaternaryLambda.invoke(data, currentComposer, 0) },
) : BaseWidget(
    playerId, clazz, initialState, onContent, size, tabList.orEmpty(), enableTabSelection, onHightLiteTab, onTabCick, helpPerson
) {

    // Default is built once, when the companion is first loaded, with the S4x2 size and every
    // optional argument left at its default.
    companion object {
        /**
         * Exposes Default to Java callers as a static field rather than through a getter.
         */
        @JvmField
        val Default = GlanceWidget(
            "cba5b84d", CommonPlayerBean::class, CommonPlayerBean(
                name = "fdf", targetPkg = "-1", worksWithBasicPlayer = false
            ), size = WidgetSize.S4x2
        )

    }
}

enum class TabAction {
    NO_CHANGE, PREVIOUS, NEXT, GOTO_INDEX
}
