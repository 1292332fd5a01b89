package app.theme3

import android.content.Context
import androidx.glance.GlanceId
import app.albumart.PlayerV02
import app.compose2.WidgetAnimator
import app.screen2.WidgetCallbacks
import app.widget.base.BaseWidget
import app.widget12.WidgetSize
import app.widget7.WidgetData
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

/**
 * Passes every argument to BaseWidget unchanged and in order. It adds no behaviour, so all
 * configuration comes from the caller.
 */
class WidgetSpec(
    widgetType: String,
    widgetClass: KClass<PlayerV02>,
    defaultData: WidgetData,
    coroutineLaunch: (suspend (Context, WidgetData?) -> Unit)?,
    size: WidgetSize,
    categories: List<String>?,
    collapsed: Boolean,
    onAdd: suspend (Context, WidgetData?) -> Unit,
    onRemove: suspend (Context, WidgetData?) -> Unit,
    contentUpdater: suspend CoroutineScope.(GlanceId, WidgetData?) -> Unit,
    version: Int
) : BaseWidget(
    widgetType, widgetClass, defaultData, coroutineLaunch,
    size, categories, collapsed, onAdd, onRemove, contentUpdater, version
) {
    companion object {
        /**
         * Built once, on first access to the companion. It has no launch callback and no
         * categories. Add and remove go to WidgetCallbacks, and content updates go to
         * WidgetAnimator.update.
         */
        val DEFAULT = WidgetSpec(
            widgetType = "ed1abd80",
            widgetClass = PlayerV02::class,
            defaultData = PlayerV02(
                0,
                mediaUrl = "",
                position = "-1"
            ),
            size = WidgetSize.S2x2,
            coroutineLaunch = null,
            categories = null,
            collapsed = false,
            onAdd = WidgetCallbacks::onPlayerWidgetAdd,
            onRemove = WidgetCallbacks::onPlayerWidgetRemove,
            contentUpdater = WidgetAnimator::update,
            version = 456
        )
    }
}
