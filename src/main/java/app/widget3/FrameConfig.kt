/*
 * Adapts a widget description to BaseWidget and keeps one shared DEFAULT instance. The constructor
 * turns a null widgetSettings into WidgetSize.S4x2 and a null showLabels into an empty list. It
 * wraps the two ratio functions so their results are cast to Number and String. A ratio function
 * that returns another type throws ClassCastException when the wrapper runs, not at construction.
 */
package app.widget3

import android.os.Build
import androidx.compose.ui.graphics.toArgb
import app.common.IndexedFunction
import app.editor2.WidgetSettings
import app.theme.M303
import app.widget.base.BaseWidget
import app.widget12.WidgetSize
import androidx.compose.runtime.Composable
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * The constructor forwards its arguments to BaseWidget, but maxItems, which no BaseWidget takes.
 */
class FrameConfig(
    name: String,
    widgetClass: KClass<*>,
    defaultData:WidgetData,
    cornerRadiusCalc:(WidgetData) -> Any,
    widgetSettings:WidgetSize?,
    showLabels:List<String>?,
    isWidget:Boolean,
    stickerRatioCalc: (WidgetData) -> Any,
    canvasRatioCalc: (WidgetData) -> Any,
    valueStripeAnimator: @Composable (WidgetData) -> Unit,
    @Suppress("UNUSED_PARAMETER") maxItems:Int
) : BaseWidget(
    name,
    widgetClass as KClass<out WidgetData>,
    defaultData,
    cornerRadiusCalc as (WidgetData) -> Any?,
    widgetSettings ?: WidgetSize.S4x2,
    showLabels.orEmpty(),
    isWidget,
    { stickerRatioCalc(it) as Number },
    { canvasRatioCalc(it) as String },
    valueStripeAnimator,
) {
    companion object {
        /**
         * FrameRenderer takes DEFAULT.name for its cache folders, so changing it moves those
         * files; isWidget here is true only on API 31 and newer.
         */
        @JvmField
        val DEFAULT = FrameConfig(
            "17069503",
            M303::class,
            M303(WidgetSettings.colors[2].toArgb()),
            IndexedFunction(24),
            null,
            null,
            Build.VERSION.SDK_INT >= 31,
            IndexedFunction(25),
            IndexedFunction(26),
            FrameComposables.widgetContent,
            240
        )
    }

}
