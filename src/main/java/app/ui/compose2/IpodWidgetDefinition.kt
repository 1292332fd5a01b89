/*
 * Defines the Ipod widget that uses the vertical layout. It is exposed as one shared instance,
 * built the same way as IpodWidget but with its own code, placeholder value and content.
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
 * A null handler falls back to WidgetSize.S4x2. Other arguments reach BaseWidget unchanged, with
 * widgetContent passed through an unchecked cast.
 */
class IpodWidgetDefinition(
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
         * VerticalContent reads its ratio from this same instance, so the content lambda works
         * only once this initializer has finished. Items that are not Ipod make the casts throw.
         */
        val instance: IpodWidgetDefinition = IpodWidgetDefinition(
            code = "7c8656c1",
            widgetContent = Ipod::class,
            defaultItem = Ipod(
                color = Color(4293152292L).toArgb()
            ),
            placeholder = { _ -> 0.6f },
            handler = null,
            alternateTargets = listOf("ipod", "ipod widget"),
            hasPlaceholder = false,
            widgetContentScaleMin = { _ -> 0 },
            widgetContentScaleMax = { (it as Ipod).pkg },
            alternateHandler = { VerticalContent(it as Ipod) },
            flags = 416
        )
    }
}
