/*
 * Defines the Ipod widget that uses the horizontal layout. It is exposed as one shared instance,
 * and its settings go straight to BaseWidget.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.widget.base.BaseWidget
import app.widget12.WidgetSize
import app.widget7.WidgetData
import ipod.Ipod
import kotlin.reflect.KClass

/**
 * Arguments pass through unchanged, with two exceptions: a null handler becomes WidgetSize.S4x2,
 * and widgetContent is cast unchecked to a WidgetData class.
 */
class IpodWidget(
    code: String,
    widgetContent: KClass<*>,
    defaultItem: WidgetData,
    placeholder: (WidgetData) -> Any?,
    handler: WidgetSize?,
    alternateTargets: List<String>,
    hasPlaceholder: Boolean,
    widgetContentScaleMin: (WidgetData) -> Number,
    widgetContentScaleMax: (WidgetData) -> String,
    alternateHandler: @Composable (WidgetData) -> Unit,
    @Suppress("UNUSED_PARAMETER") flags: Int
) : BaseWidget(
    code,
    @Suppress("UNCHECKED_CAST") (widgetContent as KClass<out WidgetData>),
    defaultItem,
    placeholder,
    handler ?: WidgetSize.S4x2,
    alternateTargets,
    hasPlaceholder,
    widgetContentScaleMin,
    widgetContentScaleMax,
    alternateHandler,
) {

    companion object {

        /**
         * Both lambdas that cast to Ipod throw ClassCastException for any other WidgetData. The
         * content lambda reads instance only when it is composed, which is after this initializer
         * has run.
         */
        val instance: IpodWidget = IpodWidget(
            code = "9aa2ada3",
            widgetContent = Ipod::class,
            defaultItem = Ipod(
                color = Color(4293152292L).toArgb()
            ),
            placeholder = { _ -> 2f },
            handler = null,
            alternateTargets = listOf("ipod", "ipod widget"),
            hasPlaceholder = false,
            widgetContentScaleMin = { _ -> 0 },
            widgetContentScaleMax = { (it as Ipod).pkg },
            alternateHandler = { IpodWidget.instance.Content(it as Ipod) },
            flags = 416
        )
    }
}
