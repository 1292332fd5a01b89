package app.ui.avatar

import androidx.glance.LocalSize
import app.widget.base.BaseWidget
import app.widget7.WidgetData
import callbacks.ComposableContent
import callbacks.Function1
import layoutmode.LayoutMode
import kotlin.reflect.KClass

/**
 * BaseWidget as AdaAvatarSpec calls it: typed by its bean, its eleven arguments handed to BaseWidget in the order
 * AdaAvatarSpec passes them; [onClick] stays readable, as DrawPaletteBackground reads it for its ratio. The default
 * content is drawn for AdaAvatarSpec.DEFAULT at the widget's size; the list (null there) and mask are taken and not
 * read, as IpodWidgetDefinition takes its flags.
 */
abstract class AvatarBaseWidget<T : WidgetData>(
    id: String,
    stateClass: KClass<*>,
    widgetData: WidgetData,
    appName: Function1,
    layoutMode: LayoutMode,
    list: List<*>?,
    flag: Boolean,
    onClick: Function1,
    carouselText: Function1,
    defaultContent: ComposableContent,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : BaseWidget(
    id,
    @Suppress("UNCHECKED_CAST") (stateClass as KClass<out WidgetData>),
    widgetData,
    appName,
    layoutMode,
    list.orEmpty().map { it.toString() },
    flag,
    { data -> onClick(data) as Number },
    { data -> carouselText(data).toString() },
    { _ -> defaultContent(AdaAvatarSpec.DEFAULT, LocalSize.current) },
) {
    val onClick: (Any?) -> Float = { data -> (onClick(data) as Number).toFloat() }
}
