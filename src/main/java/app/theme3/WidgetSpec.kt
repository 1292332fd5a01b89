/*
 * Defines a PlayerV02 widget kind by passing its arguments on to BaseWidget and keeps one
 * ready-built instance. A null sizeMapper becomes WidgetFunctions(20), and null tags become an
 * empty list.
 */
package app.theme3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.albumart.PlayerV02
import app.screen2.WidgetCallbacks
import app.widget.common.WidgetFunctions
import app.widget.base.BaseWidget
import app.widget12.WidgetSize
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * The arguments go to BaseWidget in the same order, except version, which is accepted but never
 * forwarded. widgetClass is typed as KClass<PlayerV02>, so this class can describe only that data
 * type.
 */
class WidgetSpec(
    widgetType: String,
    widgetClass: KClass<PlayerV02>,
    defaultData: WidgetData,
    sizeMapper: ((WidgetData) -> Any?)?,
    size: WidgetSize,
    tags: List<String>?,
    fullWidth: Boolean,
    labelProvider: (WidgetData) -> Number,
    playerKeyProvider: (WidgetData) -> String,
    playerContent: @Composable (WidgetData) -> Unit,
    @Suppress("UNUSED_PARAMETER") version: Int
) : BaseWidget(
    widgetType, widgetClass, defaultData, sizeMapper ?: WidgetFunctions(20),
    size, tags.orEmpty(), fullWidth, labelProvider, playerKeyProvider, playerContent,
) {
    /**
     * DEFAULT's playerContent casts its data to PlayerV02, so data of any other type throws
     * ClassCastException when drawn.
     */
    companion object {
        /**
         * Built once, on first access to the companion. It has no size mapper of its own and no
         * tags. Its label and player key are WidgetCallbacks kinds 6 and 7, and ThemeHolder
         * draws it.
         */
        val DEFAULT = WidgetSpec(
            widgetType = "ed1abd80",
            widgetClass = PlayerV02::class,
            defaultData = PlayerV02(
                style = 0,
                name = "",
                targetPkg = "-1"
            ),
            size = WidgetSize.S2x2,
            sizeMapper = null,
            tags = null,
            fullWidth = false,
            labelProvider = { WidgetCallbacks(6)(it) as Number },
            playerKeyProvider = { WidgetCallbacks(7)(it) as String },
            playerContent = { ThemeHolder.RenderAvatar(it as PlayerV02, currentComposer, 0) },
            version = 456
        )
    }
}
