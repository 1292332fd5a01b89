package app.widget3

import android.os.Build
import androidx.compose.ui.graphics.toArgb
import app.common.IndexedFunction
import app.editor2.WidgetSettings
import app.theme.M303
import app.widget.base.BaseWidget
import app.widget12.WidgetOptions
import app.widget7.WidgetData
import kotlin.reflect.KClass

/**
 * The constructor only forwards every argument to BaseWidget.
 */
class FrameConfig(
    name: String,
    widgetClass: KClass<*>,
    defaultData:WidgetData,
    cornerRadiusCalc:Function1<*,*>,
    widgetSettings:WidgetOptions?,
    showLabels:List<*>?,
    isWidget:Boolean,
    stickerRatioCalc: Function1<*,*>,
    canvasRatioCalc: Function1<*,*>,
    valueStripeAnimator: Function2<*,*,*>,
    maxItems:Int
) : BaseWidget(
    name,
    widgetClass,
    defaultData,
    cornerRadiusCalc,
    widgetSettings,
    showLabels,
    isWidget,
    stickerRatioCalc,
    canvasRatioCalc,
    valueStripeAnimator,
    maxItems
) {
    /**
     * DEFAULT.name also names the directory that FrameRenderer uses for its cached files.
     */
    companion object {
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
