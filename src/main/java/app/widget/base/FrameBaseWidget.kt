package app.widget.base

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.widget7.WidgetData
import sizes.WidgetSize
import kotlin.reflect.KClass

/**
 * BaseWidget as frame/ui FrameStyle names it: typed by its bean, with FrameStyle's eleven argument names, each handed to
 * BaseWidget in order (FrameStyle says it passes them unchanged). [sizeScale] is its fallbackThemeAttr, the one function
 * of FrameStyle's that answers a Number, which showFramePreview reads as the card's ratio (a guess from that read);
 * supportedSizes (null there) and flags are taken and not read, as IpodWidgetDefinition takes its flags.
 */
abstract class FrameBaseWidget<T : WidgetData>(
    id: String,
    clazz: KClass<T>,
    def: WidgetData,
    sizeMapper: Function1<*, *>,
    sizeMode: WidgetSize,
    @Suppress("UNUSED_PARAMETER") supportedSizes: List<WidgetSize?>?,
    useGroupThemeColor: Boolean,
    fallbackThemeAttr: Function1<*, *>,
    defaultBeanFactory: Function1<*, *>,
    defaultPreview: Function4<*, *, *, *, *>,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : BaseWidget(
    id,
    clazz,
    def,
    @Suppress("UNCHECKED_CAST") (sizeMapper as (WidgetData) -> Any?),
    sizeMode,
    emptyList(),
    useGroupThemeColor,
    @Suppress("UNCHECKED_CAST") (fallbackThemeAttr as (WidgetData) -> Number),
    @Suppress("UNCHECKED_CAST") (defaultBeanFactory as (WidgetData) -> String),
    { data -> (defaultPreview as ComposableLambda).invoke(data, currentComposer, 0) },
) {
    @Suppress("UNCHECKED_CAST")
    val sizeScale: (Any?) -> Number = fallbackThemeAttr as (Any?) -> Number
}
