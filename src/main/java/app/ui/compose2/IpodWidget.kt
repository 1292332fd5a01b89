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

class IpodWidget(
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
         * The only difference from IpodWidgetDefinition.instance is the code and the renderer:
         * this one uses the horizontal Content. The default item, targets and flags are the same.
         */
        val instance = IpodWidget(
            code = "9aa2ada3",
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
            alternateHandler = { Content(it as Ipod) },
            flags = 416
        )
    }
}
