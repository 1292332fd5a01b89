/*
 * Defines the frame widget style as a FrameBaseWidget for CommonPlayerBean and provides one ready
 * configuration, DEFAULT. Its preview lambda comes from previewStyle in FrameCardKt.
 * showFramePreview in turn reads DEFAULT's size scale, so the two files depend on each other.
 */
package frame.ui

import kotlin.reflect.KClass
import app.ui.artwork.SelectorLambda
import sizes.WidgetSize
import app.widget.base.FrameBaseWidget as BaseWidget
import app.widget7.WidgetData
import player.bean.CommonPlayerBean

/**
 * Adds no behavior of its own; each constructor argument is passed unchanged to the base class by
 * name.
 */
class FrameStyle(
    id: String,
    clazz: KClass<CommonPlayerBean>,
    def: WidgetData,
    sizeMapper: Function1<*, *>,
    sizeMode: WidgetSize,
    supportedSizes: List<WidgetSize?>?,
    useGroupThemeColor: Boolean,
    fallbackThemeAttr: Function1<*, *>,
    defaultBeanFactory: Function1<*, *>,
    defaultPreview: Function4<*, *, *, *, *>,
    flags: Int,
) : BaseWidget<CommonPlayerBean>(
    id = id,
    clazz = clazz,
    def = def,
    sizeMapper = sizeMapper,
    sizeMode = sizeMode,
    supportedSizes = supportedSizes,
    useGroupThemeColor = useGroupThemeColor,
    fallbackThemeAttr = fallbackThemeAttr,
    defaultBeanFactory = defaultBeanFactory,
    defaultPreview = defaultPreview,
    flags = flags,
) {


    companion object {

        /**
         * A 4x2 configuration with no list of supported sizes. Its size mapper, theme fallback and
         * default-bean factory are SelectorLambda instances built with different indices.
         */
        val DEFAULT = FrameStyle(
            id = "c520c13e",
            clazz = CommonPlayerBean::class,
            def = CommonPlayerBean("dd", "-1", false),
            sizeMapper = SelectorLambda(26),
            sizeMode = WidgetSize.S4x2,
            supportedSizes = null,
            useGroupThemeColor = false,
            fallbackThemeAttr = SelectorLambda(27),
            defaultBeanFactory = SelectorLambda(28),
            defaultPreview = previewStyle,
            flags = 448,
        )
    }
}
