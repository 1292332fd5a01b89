package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.widget.base.BaseWidget
import app.widget.handler.WidgetHandler
import app.widget7.WidgetContentDefinition
import app.widget7.WidgetItem
import ipod.Ipod
import kotlin.reflect.KClass

class IpodWidgetDefinition(
    code: String,
    widgetContent: KClass<*>,
    defaultItem: WidgetItem,
    placeholder: (WidgetItem) -> Any?,
    handler: WidgetHandler?,
    alternateTargets: List<String>,
    hasPlaceholder: Boolean,
    widgetContentScaleMin: (WidgetItem) -> Any?,
    widgetContentScaleMax: (WidgetItem) -> Any?,
    alternateHandler: @Composable WidgetContentDefinition.(WidgetItem) -> Unit,
    flags: Int
) : BaseWidget(
    code,
    widgetContent,
    defaultItem,
    placeholder,
    handler,
    alternateTargets,
    hasPlaceholder,
    widgetContentScaleMin,
    widgetContentScaleMax,
    alternateHandler,
    flags
) {

    companion object {

        /**
         * This is the vertical counterpart of IpodWidget.instance. It shares that instance's
         * default item, targets and flags, but has its own code.
         */
        val instance = IpodWidgetDefinition(
            code = "7c8656c1",
            widgetContent = Ipod::class,
            defaultItem = Ipod(
                color = Color(4293152292L).toArgb()
            ),
            placeholder = { _ -> Unit },
            handler = null,
            alternateTargets = listOf("ipod", "ipod widget"),
            hasPlaceholder = false,
            widgetContentScaleMin = { _ -> Unit },
            widgetContentScaleMax = { _ -> Unit },
            alternateHandler = { VerticalContent(it as Ipod) },
            flags = 416
        )
    }
}
